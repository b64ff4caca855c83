/*
 * Runs one in-world game test checking that each of six lotsoffoodrev features reaches exactly the
 * intended biomes. For every feature, the test method builds the expected biome set and passes it
 * to assertWorldgenRoute. That helper compares three things: the feature's biome tag, which biomes
 * actually hold the placed feature after modifiers run, and whether an add_ biome modifier is
 * registered. Tag reads go through tagContents, and optional-mod biomes are filtered through
 * presentBiomes. assertBiomeTagContains and assertBiomeTagExcludes offer looser subset and
 * disjointness checks on a tag.
 */
package dav.mod;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Test methods are registered under the lotsoffoodrev namespace; with prefixing off, the
 * "sweet_house" template is looked up by that name alone.
 */
@GameTestHolder("lotsoffoodrev")
@PrefixGameTestTemplate(false)
public final class WorldgenGameTests {

    /**
     * Holds only static tests and helpers, so no instance is ever made.
     */
    private WorldgenGameTests() {
    }

    /**
     * succeed is reached only if every assertTrue passed, since a false assertion throws and ends
     * the test as failed.
     */
    @GameTest(template = "sweet_house")
    public static void biomeModifiersInjectExactLegacyFeatures(GameTestHelper helper) {
        Registry<Biome> biomes = helper.getLevel().registryAccess().registryOrThrow(Registries.BIOME);
        Registry<PlacedFeature> placedFeatures = helper.getLevel().registryAccess().registryOrThrow(Registries.PLACED_FEATURE);

        var overworld = Set.of(
                Biomes.FOREST,
                Biomes.FLOWER_FOREST,
                Biomes.BIRCH_FOREST,
                Biomes.OLD_GROWTH_BIRCH_FOREST,
                Biomes.DARK_FOREST);
        var jungle = Set.of(
                Biomes.JUNGLE,
                Biomes.SPARSE_JUNGLE,
                Biomes.BAMBOO_JUNGLE);
        var savanna = Set.of(
                Biomes.SAVANNA,
                Biomes.SAVANNA_PLATEAU,
                Biomes.WINDSWEPT_SAVANNA);

        assertWorldgenRoute(helper, biomes, placedFeatures,
                "strawberry_bush",
                "has_strawberry_bush",
                overworld);
        assertWorldgenRoute(helper, biomes, placedFeatures,
                "corn_bush",
                "has_corn_bush",
                jungle);
        assertWorldgenRoute(helper, biomes, placedFeatures,
                "coffee_bush",
                "has_coffee_bush",
                savanna);
        // An empty expected set means the tag must be empty and the feature must appear in no
        // biome, yet its add_chili_bush modifier must still be registered.
        assertWorldgenRoute(helper, biomes, placedFeatures,
                "chili_bush",
                "has_chili_bush",
                Set.of());
        // Expects the beach plus whichever aurorian biomes this world has; without that mod loaded
        // the expected set is just the beach.
        assertWorldgenRoute(helper, biomes, placedFeatures,
                "palm_tree",
                "has_palm_tree",
                plus(Set.of(Biomes.BEACH), presentBiomes(biomes,
                        "theaurorian:aurorian_forest",
                        "theaurorian:aurorian_plains",
                        "theaurorian:aurorian_rough_forest",
                        "theaurorian:weeping_willow_forest",
                        "theaurorian:aurorian_forest_hills",
                        "theaurorian:aurorian_lakes",
                        "theaurorian:aurorian_overgrowth")));
        // With the aurorian mod absent, presentBiomes returns an empty set, so grape_bush is then
        // expected nowhere.
        assertWorldgenRoute(helper, biomes, placedFeatures,
                "grape_bush",
                "has_grape_bush",
                presentBiomes(biomes,
                        "theaurorian:aurorian_forest",
                        "theaurorian:aurorian_plains",
                        "theaurorian:aurorian_rough_forest",
                        "theaurorian:weeping_willow_forest",
                        "theaurorian:aurorian_forest_hills",
                        "theaurorian:aurorian_lakes",
                        "theaurorian:aurorian_overgrowth"));

        helper.succeed();
    }

    private static void assertWorldgenRoute(
            GameTestHelper helper,
            Registry<Biome> biomes,
            Registry<PlacedFeature> placedFeatures,
            String featurePath,
            String biomeTagPath,
            Set<ResourceKey<Biome>> expectedBiomes) {
        // getHolderOrThrow fails the test outright if the placed feature is not registered, before
        // any tag or biome comparison.
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("lotsoffoodrev", featurePath);
        ResourceKey<PlacedFeature> featureKey = ResourceKey.create(Registries.PLACED_FEATURE, id);
        Holder.Reference<PlacedFeature> feature = placedFeatures.getHolderOrThrow(featureKey);
        TagKey<Biome> biomeTag = TagKey.create(Registries.BIOME,
                ResourceLocation.fromNamespaceAndPath("lotsoffoodrev", biomeTagPath));
        Set<ResourceKey<Biome>> taggedBiomes = tagContents(biomes, biomeTag);
        // Set equality means any extra or missing biome in the tag fails, not only missing ones.
        helper.assertTrue(taggedBiomes.equals(expectedBiomes),
                biomeTag.location() + " contains " + taggedBiomes + ", expected " + expectedBiomes);

        // Scans every registered biome's generation settings as they stand after biome modifiers
        // ran, so this checks the effective result rather than the tag. Matching uses the placed
        // feature value itself.
        Set<ResourceKey<Biome>> biomesWithFeature = biomes.holders()
                .filter(holder -> holder.value().getGenerationSettings().hasFeature(feature.value()))
                .map(holder -> holder.unwrapKey().orElseThrow())
                .collect(Collectors.toSet());
        helper.assertTrue(biomesWithFeature.equals(expectedBiomes),
                id + " was effectively injected into " + biomesWithFeature
                        + ", expected " + expectedBiomes
                        + ". Check data/<modid>/forge/biome_modifier when this is empty.");

        // The modifier is expected at add_ plus the feature path, for example add_palm_tree; only
        // its presence is checked, not its contents.
        ResourceLocation modifierId = ResourceLocation.fromNamespaceAndPath("lotsoffoodrev", "add_" + featurePath);
        helper.assertTrue(
                helper.getLevel().registryAccess().registryOrThrow(NeoForgeRegistries.Keys.BIOME_MODIFIERS)
                        .containsKey(modifierId),
                "Missing biome modifier " + modifierId);
    }

    /**
     * Subset check: the tag may hold more biomes than expected, but must hold each expected one.
     */
    private static void assertBiomeTagContains(
            GameTestHelper helper,
            Registry<Biome> biomes,
            String biomeTagPath,
            Set<ResourceKey<Biome>> expectedBiomes) {
        TagKey<Biome> biomeTag = TagKey.create(Registries.BIOME,
                ResourceLocation.fromNamespaceAndPath("lotsoffoodrev", biomeTagPath));
        Set<ResourceKey<Biome>> taggedBiomes = tagContents(biomes, biomeTag);
        helper.assertTrue(taggedBiomes.containsAll(expectedBiomes),
                biomeTag.location() + " does not contain every expected compatibility biome: "
                        + expectedBiomes + "; actual " + taggedBiomes);
    }

    /**
     * Intersects the tag with the excluded set, so the failure message lists exactly the offending
     * biomes; an empty excluded set always passes.
     */
    private static void assertBiomeTagExcludes(
            GameTestHelper helper,
            Registry<Biome> biomes,
            String biomeTagPath,
            Set<ResourceKey<Biome>> excludedBiomes) {
        TagKey<Biome> biomeTag = TagKey.create(Registries.BIOME,
                ResourceLocation.fromNamespaceAndPath("lotsoffoodrev", biomeTagPath));
        Set<ResourceKey<Biome>> taggedBiomes = tagContents(biomes, biomeTag);
        Set<ResourceKey<Biome>> overlap = new HashSet<>(taggedBiomes);
        overlap.retainAll(excludedBiomes);
        helper.assertTrue(overlap.isEmpty(),
                biomeTag.location() + " must not contain these excluded compatibility biomes: " + overlap);
    }

    /**
     * getTag gives an empty Optional when the tag is unbound, which yields an empty set, so a
     * missing tag matches an empty expected set. Holders without a key make orElseThrow fail.
     */
    private static Set<ResourceKey<Biome>> tagContents(Registry<Biome> biomes, TagKey<Biome> biomeTag) {
        return biomes.getTag(biomeTag)
                .stream()
                .flatMap(named -> named.stream())
                .map(holder -> holder.unwrapKey().orElseThrow())
                .collect(Collectors.toSet());
    }

    // Keeps only the biomes registered in this world, so biomes of absent optional mods are skipped.
    private static Set<ResourceKey<Biome>> presentBiomes(Registry<Biome> biomes, String... ids) {
        Set<ResourceKey<Biome>> present = new HashSet<>();
        for (String id : ids) {
            // ResourceLocation.parse throws on a malformed id, which fails the test rather than
            // skipping that biome.
            ResourceKey<Biome> key = ResourceKey.create(Registries.BIOME, ResourceLocation.parse(id));
            if (biomes.getHolder(key).isPresent()) {
                present.add(key);
            }
        }
        return present;
    }

    /**
     * Copies base so immutable inputs like Set.of are never modified; for example {BEACH} plus {}
     * gives {BEACH}, and duplicates collapse.
     */
    private static Set<ResourceKey<Biome>> plus(
            Set<ResourceKey<Biome>> base,
            Set<ResourceKey<Biome>> additional) {
        Set<ResourceKey<Biome>> merged = new HashSet<>(base);
        merged.addAll(additional);
        return merged;
    }

}
