/*
 * Builds the mod's items as public static final Item fields, each created once, in written order,
 * when the class is first initialized. Every field follows one chain: a fresh Item.Properties gets
 * a LotsOfFoodRev.Tabs value through func_200916_a and often a FoodInit food through
 * func_221540_a. It is then handed to an item class that fixes the behaviour, and the item is
 * named with setRegistryName. Plain items take names from LotsOfFoodRev.getPath, while BlockItem
 * fields copy the name of the BlockInit block they wrap. Returned items, planted blocks and
 * effects come in as suppliers, lambdas or effect objects, so a few item classes serve many foods.
 */
package dav.mod.init;

import dav.mod.LotsOfFoodRev;
import dav.mod.objects.item.CoconutItem;
import dav.mod.objects.item.DogCookie;
import dav.mod.objects.item.PicnicBasket;
import dav.mod.objects.item.SeedItem;
import dav.mod.objects.item.armor.CheffHat;
import dav.mod.objects.item.effects.CandyEffect;
import dav.mod.objects.item.effects.ClearEffect;
import dav.mod.objects.item.effects.FortuneCookieEffect;
import dav.mod.objects.item.effects.HealEffect;
import dav.mod.objects.item.food.ConsumableDrink;
import dav.mod.objects.item.food.ConsumableItem;
import dav.mod.objects.item.food.DrinkEffect;
import dav.mod.objects.item.food.EffectItem;
import dav.mod.objects.item.food.TextFood;

import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;

/**
 * Holds no instance state and no methods; all work happens in the static field initializers.
 * Reading any field here runs all of them. The BlockItem fields and the Items constant on the
 * cheese bucket line touch other classes directly, so that first access also initializes BlockInit
 * and the library's Items class if they are not initialized yet. If any single constructor throws,
 * the whole class initialization fails and every field becomes unusable afterwards.
 */
public class ItemInit {
    /**
     * Each field gets its own new Item.Properties, so settings chained on one item never carry
     * over to another. The field stores whatever setRegistryName returns, typed as Item, which
     * keeps construction and naming in one expression. The string given to LotsOfFoodRev.getPath
     * must stay unique among these items.
     */
    public static final Item CHEFF_HAT = new CheffHat(new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.NON_EDIBLE)).setRegistryName(LotsOfFoodRev.getPath("cheff_hat"));
    /**
     * Passes 1 to func_200917_a, a setting shared only with the cheese bucket and the two
     * marshmallow sticks; most consumable foods and drinks below pass 32 instead.
     */
    public static final Item PICNIC_BASKET = new PicnicBasket(new Item.Properties().func_200917_a(1).func_200916_a(LotsOfFoodRev.Tabs.NON_EDIBLE)).setRegistryName(LotsOfFoodRev.getPath("picnic_basket"));
    /**
     * A plain Item with no subclass behaviour. Ice creams, juices, milkshakes and alcohols refer
     * to it, some directly and some through suppliers. The direct references read the field while
     * ItemInit is still being initialized, so GLASS must stay declared above them. If it were
     * moved below, those qualified ItemInit.GLASS reads would still compile but would see null.
     */
    public static final Item GLASS = new Item(new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.NON_EDIBLE)).setRegistryName(LotsOfFoodRev.getPath("glass"));
    /**
     * Like GLASS this is a plain Item, but every use of MUG below sits inside a supplier lambda
     * such as () -> ItemInit.MUG. The field is therefore read when a supplier is called, not when
     * the lambda is created, and its position in the file does not matter to those users.
     */
    public static final Item MUG = new Item(new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.NON_EDIBLE)).setRegistryName(LotsOfFoodRev.getPath("mug"));
    /**
     * The block state is wrapped in a supplier, so BlockInit.CHILI_BUSH and its func_176223_P are
     * not evaluated while this field is built; they are evaluated each time the supplier is
     * called. Each of the seven SeedItem fields uses this pattern, and each points at a different
     * BlockInit bush.
     */
    public static final Item CHILI_SEEDS = new SeedItem(new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.NON_EDIBLE), () -> BlockInit.CHILI_BUSH.func_176223_P()).setRegistryName(LotsOfFoodRev.getPath("chili_seeds"));
    public static final Item TOMATE_SEEDS = new SeedItem(new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.NON_EDIBLE), () -> BlockInit.TOMATE_BUSH.func_176223_P()).setRegistryName(LotsOfFoodRev.getPath("tomate_seeds"));
    public static final Item COFFEE_SEEDS = new SeedItem(new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.NON_EDIBLE), () -> BlockInit.COFFEE_BUSH.func_176223_P()).setRegistryName(LotsOfFoodRev.getPath("coffee_seeds"));
    /**
     * Unlike the three seed fields above it, the getPath name here has no _seeds suffix. It is
     * otherwise built the same way, with no func_221540_a food, and its supplier yields
     * BlockInit.VANILLA_BUSH's func_176223_P result.
     */
    public static final Item VANILLA = new SeedItem(new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.NON_EDIBLE), () -> BlockInit.VANILLA_BUSH.func_176223_P()).setRegistryName(LotsOfFoodRev.getPath("vanilla"));
    public static final Item COCONUT = new CoconutItem(new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.NON_EDIBLE)).setRegistryName(LotsOfFoodRev.getPath("coconut"));
    /**
     * The only field that passes a library Items constant eagerly to func_200919_a, so
     * Items.field_151133_ar is read here during initialization. The other func_200919_a callers
     * pass ItemInit.GLASS.
     */
    public static final Item CHEESE_BUCKET = new Item(new Item.Properties().func_200917_a(1).func_200919_a(Items.field_151133_ar).func_200916_a(LotsOfFoodRev.Tabs.NON_EDIBLE)).setRegistryName(LotsOfFoodRev.getPath("cheese_bucket"));
    public static final Item DOG_COOKIE = new DogCookie(new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.NON_EDIBLE)).setRegistryName(LotsOfFoodRev.getPath("dog_cookie"));

    /**
     * Wraps an existing block instead of naming itself. The registry name is copied from
     * BlockInit.CARAMEL_BLOCK at the moment ItemInit initializes, so the item receives whatever
     * getRegistryName returns at that point. Reading BlockInit.CARAMEL_BLOCK directly, not through
     * a supplier, also forces BlockInit to initialize before this field completes.
     */
    public static final Item CARAMEL_BLOCK = new BlockItem(BlockInit.CARAMEL_BLOCK, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.BLOCKS)).setRegistryName(BlockInit.CARAMEL_BLOCK.getRegistryName());
    public static final Item SUGAR_BRICKS = new BlockItem(BlockInit.SUGAR_BRICKS, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.BLOCKS)).setRegistryName(BlockInit.SUGAR_BRICKS.getRegistryName());
    public static final Item CHOCOLATE_BLOCK = new BlockItem(BlockInit.CHOCOLATE_BLOCK, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.BLOCKS)).setRegistryName(BlockInit.CHOCOLATE_BLOCK.getRegistryName());

    /**
     * Stairs follow the same BlockItem pattern and use the same BLOCKS value as the full blocks,
     * so each item keeps its block's registry name.
     */
    public static final Item CHOCOLATE_STAIRS = new BlockItem(BlockInit.CHOCOLATE_STAIRS, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.BLOCKS)).setRegistryName(BlockInit.CHOCOLATE_STAIRS.getRegistryName());
    public static final Item CARAMEL_STAIRS = new BlockItem(BlockInit.CARAMEL_STAIRS, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.BLOCKS)).setRegistryName(BlockInit.CARAMEL_STAIRS.getRegistryName());
    public static final Item SUGAR_STAIRS = new BlockItem(BlockInit.SUGAR_STAIRS, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.BLOCKS)).setRegistryName(BlockInit.SUGAR_STAIRS.getRegistryName());

    /**
     * The fence items mirror the stairs one for one, again copying each block's registry name
     * instead of calling getPath.
     */
    public static final Item CHOCOLATE_FENCE = new BlockItem(BlockInit.CHOCOLATE_FENCE, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.BLOCKS)).setRegistryName(BlockInit.CHOCOLATE_FENCE.getRegistryName());
    public static final Item CARAMEL_FENCE = new BlockItem(BlockInit.CARAMEL_FENCE, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.BLOCKS)).setRegistryName(BlockInit.CARAMEL_FENCE.getRegistryName());
    public static final Item SUGAR_BRICKS_FENCE = new BlockItem(BlockInit.SUGAR_BRICKS_FENCE, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.BLOCKS)).setRegistryName(BlockInit.SUGAR_BRICKS_FENCE.getRegistryName());

    /**
     * These are the last BLOCKS entries. Further down, the cake block items use DESSERTS and the
     * bush block items use DEBUG, so the Tabs value is chosen per item, not per item class.
     */
    public static final Item COCONUT_BLOCK = new BlockItem(BlockInit.COCONUT_BLOCK, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.BLOCKS)).setRegistryName(BlockInit.COCONUT_BLOCK.getRegistryName());
    public static final Item PALM_TREE_SAPLING = new BlockItem(BlockInit.PALM_TREE_SAPLING, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.BLOCKS)).setRegistryName(BlockInit.PALM_TREE_SAPLING.getRegistryName());
    public static final Item ICE_CREAM_MACHINE = new BlockItem(BlockInit.ICE_CREAM_MACHINE, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.BLOCKS)).setRegistryName(BlockInit.ICE_CREAM_MACHINE.getRegistryName());
    public static final Item DISH = new BlockItem(BlockInit.DISH, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.BLOCKS)).setRegistryName(BlockInit.DISH.getRegistryName());

    /**
     * Meat foods choose between FoodInit.getMeat and FoodInit.get item by item. The two numbers,
     * here 3 and 0.3f, are passed unchanged to whichever factory is called, and its result goes to
     * func_221540_a. TextFood is used where the item needs no effect, supplier or returned item.
     */
    public static final Item RAW_HORSE = new TextFood(new Item.Properties().func_221540_a(FoodInit.getMeat(3,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.MEAT)).setRegistryName(LotsOfFoodRev.getPath("raw_horse"));
    public static final Item COOKED_HORSE = new TextFood(new Item.Properties().func_221540_a(FoodInit.getMeat(8,0.8f)).func_200916_a(LotsOfFoodRev.Tabs.MEAT)).setRegistryName(LotsOfFoodRev.getPath("cooked_horse"));
    /**
     * Squid uses FoodInit.get, not getMeat, even though it sits in the MEAT group. Which factory
     * applies is decided on each line, not by the Tabs value. Cooking raises squid from 2 and 0.2f
     * to 4 and 0.4f.
     */
    public static final Item RAW_SQUID = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(2,0.2f)).func_200916_a(LotsOfFoodRev.Tabs.MEAT)).setRegistryName(LotsOfFoodRev.getPath("raw_squid"));
    public static final Item COOKED_SQUID = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(4,0.4f)).func_200916_a(LotsOfFoodRev.Tabs.MEAT)).setRegistryName(LotsOfFoodRev.getPath("cooked_squid"));
    public static final Item BACON = new TextFood(new Item.Properties().func_221540_a(FoodInit.getMeat(1,0.1f)).func_200916_a(LotsOfFoodRev.Tabs.MEAT)).setRegistryName(LotsOfFoodRev.getPath("bacon"));

    public static final Item COOKED_BACON = new TextFood(new Item.Properties().func_221540_a(FoodInit.getMeat(3,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.MEAT)).setRegistryName(LotsOfFoodRev.getPath("cooked_bacon"));
    /**
     * Each raw fish is followed by its cooked form with larger values. Bass and hake go from 4 and
     * 0.3f to 8 and 0.6f; sole and trout go from 3 and 0.3f to 7 and 0.6f.
     */
    public static final Item BASS = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(4,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.MEAT)).setRegistryName(LotsOfFoodRev.getPath("bass"));
    public static final Item COOKED_BASS = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(8,0.6f)).func_200916_a(LotsOfFoodRev.Tabs.MEAT)).setRegistryName(LotsOfFoodRev.getPath("cooked_bass"));
    public static final Item HAKE = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(4,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.MEAT)).setRegistryName(LotsOfFoodRev.getPath("hake"));
    public static final Item COOKED_HAKE = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(8,0.6f)).func_200916_a(LotsOfFoodRev.Tabs.MEAT)).setRegistryName(LotsOfFoodRev.getPath("cooked_hake"));
    public static final Item SOLE = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(3,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.MEAT)).setRegistryName(LotsOfFoodRev.getPath("sole"));
    public static final Item COOKED_SOLE = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(7,0.6f)).func_200916_a(LotsOfFoodRev.Tabs.MEAT)).setRegistryName(LotsOfFoodRev.getPath("cooked_sole"));
    public static final Item TROUT = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(3,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.MEAT)).setRegistryName(LotsOfFoodRev.getPath("trout"));
    public static final Item COOKED_TROUT = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(7,0.6f)).func_200916_a(LotsOfFoodRev.Tabs.MEAT)).setRegistryName(LotsOfFoodRev.getPath("cooked_trout"));

    /**
     * One of six fields given Rarity.UNCOMMON through func_208103_a, along with the cooked golden
     * fish and the four alcohol drinks. Its food, FoodInit.get(20, 2f), has the largest numbers
     * among the fish.
     */
    public static final Item GOLDEN_FISH = new TextFood(new Item.Properties().func_208103_a(Rarity.UNCOMMON).func_221540_a(FoodInit.get(20,2f)).func_200916_a(LotsOfFoodRev.Tabs.MEAT)).setRegistryName(LotsOfFoodRev.getPath("golden_fish"));
    /**
     * Once cooked, the fish switches from TextFood to EffectItem. Its food comes from the
     * one-argument FoodInit.get(20), and a new HealEffect(20) is passed as the effect. Because the
     * effect is a separate object for each item, the value 20 applies to this item only.
     */
    public static final Item COOKED_GOLDEN_FISH = new EffectItem(new Item.Properties().func_208103_a(Rarity.UNCOMMON).func_221540_a(FoodInit.get(20)).func_200916_a(LotsOfFoodRev.Tabs.MEAT), new HealEffect(20)).setRegistryName(LotsOfFoodRev.getPath("cooked_golden_fish"));

    /**
     * Passes the int literal 1 where neighbouring lines pass float literals such as 0.3f. If the
     * parameter is a float, Java widens it to 1.0f. The same form recurs for several pastas.
     */
    public static final Item CARAMEL_PORK = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(12,1)).func_200916_a(LotsOfFoodRev.Tabs.MEAT)).setRegistryName(LotsOfFoodRev.getPath("caramel_pork"));
    /**
     * Uses the one-argument getMeat overload, so only the first value, 6, is given here; anything
     * else the food needs is left to FoodInit.
     */
    public static final Item TARTAR_STEAK = new TextFood(new Item.Properties().func_221540_a(FoodInit.getMeat(6)).func_200916_a(LotsOfFoodRev.Tabs.MEAT)).setRegistryName(LotsOfFoodRev.getPath("tartar_steak"));
    public static final Item CHORIZO = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(6)).func_200916_a(LotsOfFoodRev.Tabs.MEAT)).setRegistryName(LotsOfFoodRev.getPath("chorizo"));
    /**
     * ConsumableItem takes a supplier of a related Item, here the library's Items.field_151055_y,
     * which is read only when the supplier is called. The caramel apple and both marshmallow
     * sticks use the same supplier. Soups and pastas use Items.field_151054_z, and ice creams use
     * GLASS.
     */
    public static final Item MEAT_SKEWER = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(5,0.5f)).func_200916_a(LotsOfFoodRev.Tabs.MEAT), () -> Items.field_151055_y).setRegistryName(LotsOfFoodRev.getPath("meat_skewer"));
    public static final Item PURIFIED_FLESH = new TextFood(new Item.Properties().func_221540_a(FoodInit.getMeat(4,0.2f)).func_200916_a(LotsOfFoodRev.Tabs.MEAT)).setRegistryName(LotsOfFoodRev.getPath("purified_flesh"));

    /**
     * STRAWBERRY is both a food, through func_221540_a, and a SeedItem whose supplier yields
     * BlockInit.STRAWBERRY_BUSH's func_176223_P result. GRAPES and CORN below combine the same two
     * roles, unlike the seed fields at the top, which carry no food.
     */
    public static final Item STRAWBERRY = new SeedItem(new Item.Properties().func_221540_a(FoodInit.get(3,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.FRUITS), () -> BlockInit.STRAWBERRY_BUSH.func_176223_P()).setRegistryName(LotsOfFoodRev.getPath("strawberry"));
    public static final Item CHERRY = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(2,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.FRUITS)).setRegistryName(LotsOfFoodRev.getPath("cherry"));
    public static final Item GRAPES = new SeedItem(new Item.Properties().func_221540_a(FoodInit.get(4,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.FRUITS), () -> BlockInit.GRAPE_BUSH.func_176223_P()).setRegistryName(LotsOfFoodRev.getPath("grapes"));
    public static final Item BANANA = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(4,0.4f)).func_200916_a(LotsOfFoodRev.Tabs.FRUITS)).setRegistryName(LotsOfFoodRev.getPath("banana"));
    public static final Item OPEN_COCONUT = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(2,0.2f)).func_200916_a(LotsOfFoodRev.Tabs.FRUITS)).setRegistryName(LotsOfFoodRev.getPath("open_coconut"));
    public static final Item TOMATOE = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(2,0.2f)).func_200916_a(LotsOfFoodRev.Tabs.FRUITS)).setRegistryName(LotsOfFoodRev.getPath("tomatoe"));
    /**
     * Instead of an effect object, CHILI passes a two-parameter lambda, so the EffectItem
     * constructor chosen here takes a functional interface of two arguments. The lambda ignores
     * its first argument and calls func_70015_d(3) on the second.
     */
    public static final Item CHILI = new EffectItem(new Item.Properties().func_221540_a(FoodInit.get(4,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.FRUITS), (WorldIn, EntityIn) -> EntityIn.func_70015_d(3)).setRegistryName(LotsOfFoodRev.getPath("chili"));
    /**
     * CORN supplies BlockInit.CORN_BUSH. BlockInit.CORN_BUSH_TOP is supplied by no SeedItem here
     * and appears only as a DEBUG block item at the end.
     */
    public static final Item CORN = new SeedItem(new Item.Properties().func_221540_a(FoodInit.get(3,0.4f)).func_200916_a(LotsOfFoodRev.Tabs.FRUITS), () -> BlockInit.CORN_BUSH.func_176223_P()).setRegistryName(LotsOfFoodRev.getPath("corn"));

    /**
     * Dessert foods start here. Chocolate and white chocolate share identical food values, 6 and
     * 0.4f, and differ only in registry name; spicy chocolate raises the first value to 10.
     */
    public static final Item CHOCOLATE = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(6,0.4f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(LotsOfFoodRev.getPath("chocolate"));
    public static final Item WHITE_CHOCOLATE = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(6,0.4f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(LotsOfFoodRev.getPath("white_chocolate"));
    public static final Item SPICY_CHOCOLATE = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(10,0.4f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(LotsOfFoodRev.getPath("spicy_chocolate"));
    public static final Item BUN_WITH_CHOCOLATE = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(4,0.4f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(LotsOfFoodRev.getPath("bun_with_chocolate"));
    /**
     * The only use of FoodInit.getSnack. The other desserts use get, the shared CANDY value, or
     * getEdible for the fortune cookie.
     */
    public static final Item WHITE_COOKIE = new TextFood(new Item.Properties().func_221540_a(FoodInit.getSnack(1,0.1f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(LotsOfFoodRev.getPath("white_cookie"));
    public static final Item CARAMEL = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(1,0.1f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(LotsOfFoodRev.getPath("caramel"));
    /**
     * Shares the Items.field_151055_y supplier with the meat skewer and passes 32 to
     * func_200917_a, like most ConsumableItem fields; only the marshmallow sticks pass 1.
     */
    public static final Item CARAMEL_APPLE = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(8,0.6f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), () -> Items.field_151055_y).setRegistryName(LotsOfFoodRev.getPath("caramel_apple"));

    /**
     * One of three ice creams that pass GLASS eagerly to func_200919_a as well as using the () ->
     * ItemInit.GLASS supplier; the strawberry and vanilla ice creams are the other two. That eager
     * read needs GLASS to be assigned already, which holds because GLASS is declared earlier in
     * this class.
     */
    public static final Item CHOCOLATE_ICE_CREAM = new ConsumableItem(new Item.Properties().func_200917_a(32).func_200919_a(ItemInit.GLASS).func_221540_a(FoodInit.get(8,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("chocolate_ice_cream"));
    /**
     * Like the other eight ice creams without func_200919_a, this one reaches GLASS only through
     * the supplier, so it does not depend on field order.
     */
    public static final Item APPLE_ICE_CREAM = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(6,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("apple_ice_cream"));
    public static final Item MELON_ICE_CREAM = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(8,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("melon_ice_cream"));
    public static final Item CARAMEL_ICE_CREAM = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(10,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("caramel_ice_cream"));
    public static final Item COCO_ICE_CREAM = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(6,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("coco_ice_cream"));
    public static final Item GRAPE_ICE_CREAM = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(6,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("grape_ice_cream"));
    public static final Item BANANA_ICE_CREAM = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(6,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("banana_ice_cream"));
    public static final Item STRAWBERRY_ICE_CREAM = new ConsumableItem(new Item.Properties().func_200917_a(32).func_200919_a(ItemInit.GLASS).func_221540_a(FoodInit.get(5,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("strawberry_ice_cream"));
    public static final Item VANILLA_ICE_CREAM = new ConsumableItem(new Item.Properties().func_200917_a(32).func_200919_a(ItemInit.GLASS).func_221540_a(FoodInit.get(5,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("vanilla_ice_cream"));
    public static final Item CHERRY_ICE_CREAM = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(6,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("cherry_ice_cream"));
    public static final Item WHITE_CHOCOLATE_ICE_CREAM = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(8,0.4f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("white_chocolate_ice_cream"));
    public static final Item COFFEE_ICE_CREAM = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(6,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("coffee_ice_cream"));
    /**
     * BANANA_SPLIT's food, FoodInit.get(18, 2f), has the largest values among the desserts. It is
     * a TextFood rather than a ConsumableItem, so no supplier is given even though it sits beside
     * the ice creams.
     */
    public static final Item BANANA_SPLIT = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(18,2f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(LotsOfFoodRev.getPath("banana_split"));

    public static final Item CREPE = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(2,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(LotsOfFoodRev.getPath("crepe"));
    public static final Item CARAMEL_CREPE = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(4,0.5f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(LotsOfFoodRev.getPath("caramel_crepe"));
    public static final Item CHOCOLATE_CREPE = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(10,0.8f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(LotsOfFoodRev.getPath("chocolate_crepe"));
    /**
     * Alone among the crepes, CHEESE_CREPE uses the one-argument FoodInit.get(8) and leaves the
     * second value to FoodInit.
     */
    public static final Item CHEESE_CREPE = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(8)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(LotsOfFoodRev.getPath("cheese_crepe"));
    public static final Item SUGAR_CREPE = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(3,0.4f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(LotsOfFoodRev.getPath("sugar_crepe"));

    /**
     * The four donuts share the same values, 3 and 0.4f; only their registry names set them apart.
     */
    public static final Item CHOCOLATE_DONUT = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(3,0.4f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(LotsOfFoodRev.getPath("chocolate_donut"));
    public static final Item GLAZED_DONUT = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(3,0.4f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(LotsOfFoodRev.getPath("glazed_donut"));
    public static final Item STRAWBERRY_DONUT = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(3,0.4f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(LotsOfFoodRev.getPath("strawberry_donut"));
    public static final Item GRAPE_DONUT = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(3,0.4f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(LotsOfFoodRev.getPath("grape_donut"));

    /**
     * Sixteen candy fields pass the same FoodInit.CANDY value to func_221540_a, but each creates
     * its own CandyEffect. The effect objects are separate instances, while the food value is the
     * one read from FoodInit each time.
     */
    public static final Item BLACK_CANDY = new EffectItem(new Item.Properties().func_221540_a(FoodInit.CANDY).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), new CandyEffect()).setRegistryName(LotsOfFoodRev.getPath("black_candy"));
    public static final Item RED_CANDY = new EffectItem(new Item.Properties().func_221540_a(FoodInit.CANDY).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), new CandyEffect()).setRegistryName(LotsOfFoodRev.getPath("red_candy"));
    public static final Item GREEN_CANDY = new EffectItem(new Item.Properties().func_221540_a(FoodInit.CANDY).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), new CandyEffect()).setRegistryName(LotsOfFoodRev.getPath("green_candy"));
    public static final Item BROWN_CANDY = new EffectItem(new Item.Properties().func_221540_a(FoodInit.CANDY).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), new CandyEffect()).setRegistryName(LotsOfFoodRev.getPath("brown_candy"));
    public static final Item BLUE_CANDY = new EffectItem(new Item.Properties().func_221540_a(FoodInit.CANDY).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), new CandyEffect()).setRegistryName(LotsOfFoodRev.getPath("blue_candy"));
    public static final Item PURPLE_CANDY = new EffectItem(new Item.Properties().func_221540_a(FoodInit.CANDY).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), new CandyEffect()).setRegistryName(LotsOfFoodRev.getPath("purple_candy"));
    public static final Item CYAN_CANDY = new EffectItem(new Item.Properties().func_221540_a(FoodInit.CANDY).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), new CandyEffect()).setRegistryName(LotsOfFoodRev.getPath("cyan_candy"));
    public static final Item LIGHT_GRAY_CANDY = new EffectItem(new Item.Properties().func_221540_a(FoodInit.CANDY).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), new CandyEffect()).setRegistryName(LotsOfFoodRev.getPath("light_gray_candy"));
    public static final Item GRAY_CANDY = new EffectItem(new Item.Properties().func_221540_a(FoodInit.CANDY).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), new CandyEffect()).setRegistryName(LotsOfFoodRev.getPath("gray_candy"));
    public static final Item PINK_CANDY = new EffectItem(new Item.Properties().func_221540_a(FoodInit.CANDY).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), new CandyEffect()).setRegistryName(LotsOfFoodRev.getPath("pink_candy"));
    public static final Item LIME_CANDY = new EffectItem(new Item.Properties().func_221540_a(FoodInit.CANDY).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), new CandyEffect()).setRegistryName(LotsOfFoodRev.getPath("lime_candy"));
    public static final Item YELLOW_CANDY = new EffectItem(new Item.Properties().func_221540_a(FoodInit.CANDY).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), new CandyEffect()).setRegistryName(LotsOfFoodRev.getPath("yellow_candy"));
    public static final Item LIGHT_BLUE_CANDY = new EffectItem(new Item.Properties().func_221540_a(FoodInit.CANDY).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), new CandyEffect()).setRegistryName(LotsOfFoodRev.getPath("light_blue_candy"));
    public static final Item MAGENTA_CANDY = new EffectItem(new Item.Properties().func_221540_a(FoodInit.CANDY).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), new CandyEffect()).setRegistryName(LotsOfFoodRev.getPath("magenta_candy"));
    public static final Item ORANGE_CANDY = new EffectItem(new Item.Properties().func_221540_a(FoodInit.CANDY).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), new CandyEffect()).setRegistryName(LotsOfFoodRev.getPath("orange_candy"));
    public static final Item WHITE_CANDY = new EffectItem(new Item.Properties().func_221540_a(FoodInit.CANDY).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), new CandyEffect()).setRegistryName(LotsOfFoodRev.getPath("white_candy"));

    /**
     * The only dessert that takes its food from FoodInit.getEdible, with 2 and 0.2f, and it pairs
     * that food with a FortuneCookieEffect. The hunger cake is the only other getEdible caller.
     */
    public static final Item FORTUNE_COOKIE = new EffectItem(new Item.Properties().func_221540_a(FoodInit.getEdible(2,0.2f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), new FortuneCookieEffect()).setRegistryName(LotsOfFoodRev.getPath("fortune_cookie"));
    public static final Item MARSHMALLOW = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(2,0.1f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(LotsOfFoodRev.getPath("marshmallow"));

    /**
     * Passes 1 to func_200917_a, unlike the other ConsumableItem fields, which pass 32. The cooked
     * version below does the same and doubles the food values, from 2 and 0.1f to 4 and 0.2f.
     */
    public static final Item MARSHMALLOW_STICK = new ConsumableItem(new Item.Properties().func_200917_a(1).func_221540_a(FoodInit.get(2,0.1f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), () -> Items.field_151055_y).setRegistryName(LotsOfFoodRev.getPath("marshmallow_stick"));
    public static final Item COOKED_MARSHMALLOW_STICK = new ConsumableItem(new Item.Properties().func_200917_a(1).func_221540_a(FoodInit.get(4,0.2f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS), () -> Items.field_151055_y).setRegistryName(LotsOfFoodRev.getPath("cooked_marshmallow_stick"));

    /**
     * Cupcake values rise with the flavour: plain 2 and 0.1f, chocolate 3 and 0.1f, strawberry 4
     * and 0.2f.
     */
    public static final Item CUPCAKE = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(2,0.1f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(LotsOfFoodRev.getPath("cupcake"));
    public static final Item CHOCOLATE_CUPCAKE = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(3,0.1f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(LotsOfFoodRev.getPath("chocolate_cupcake"));
    public static final Item STRAWBERRY_CUPCAKE = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(4,0.2f)).func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(LotsOfFoodRev.getPath("strawberry_cupcake"));

    /**
     * Cake block items use the DESSERTS value instead of BLOCKS. Like every BlockItem field, they
     * copy the wrapped block's registry name, reading BlockInit.CHOCOLATE_CAKE during
     * initialization.
     */
    public static final Item CHOCOLATE_CAKE = new BlockItem(BlockInit.CHOCOLATE_CAKE, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(BlockInit.CHOCOLATE_CAKE.getRegistryName());
    public static final Item APPLE_CAKE = new BlockItem(BlockInit.APPLE_CAKE, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(BlockInit.APPLE_CAKE.getRegistryName());
    public static final Item CHEESECAKE = new BlockItem(BlockInit.CHEESECAKE, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(BlockInit.CHEESECAKE.getRegistryName());
    public static final Item CARROT_CAKE = new BlockItem(BlockInit.CARROT_CAKE, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(BlockInit.CARROT_CAKE.getRegistryName());
    public static final Item STRAWBERRY_CAKE = new BlockItem(BlockInit.STRAWBERRY_CAKE, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(BlockInit.STRAWBERRY_CAKE.getRegistryName());
    public static final Item BLACKFOREST_CAKE = new BlockItem(BlockInit.BLACKFOREST_CAKE, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.DESSERTS)).setRegistryName(BlockInit.BLACKFOREST_CAKE.getRegistryName());

    /**
     * Juices use ConsumableDrink with the () -> ItemInit.GLASS supplier and no eager func_200919_a
     * call. Most give 5 and 0.1f; the cacti and tomate juices give 3 and 0.1f.
     */
    public static final Item APPLE_JUICE = new ConsumableDrink(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(5,0.1f)).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("apple_juice"));
    public static final Item MELON_JUICE = new ConsumableDrink(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(5,0.1f)).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("melon_juice"));
    public static final Item GRAPE_JUICE = new ConsumableDrink(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(5,0.1f)).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("grape_juice"));
    public static final Item BANANA_JUICE = new ConsumableDrink(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(5,0.1f)).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("banana_juice"));
    public static final Item COCO_MILK = new ConsumableDrink(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(5,0.1f)).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("coco_milk"));
    public static final Item CACTI_JUICE = new ConsumableDrink(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(3,0.1f)).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("cacti_juice"));
    public static final Item TOMATE_JUICE = new ConsumableDrink(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(3,0.1f)).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("tomate_juice"));
    public static final Item CARROT_JUICE = new ConsumableDrink(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(5,0.1f)).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("carrot_juice"));

    /**
     * The five milkshakes are identical apart from their registry names: 8 and 0.1f, 32 passed to
     * func_200917_a, and GLASS from the supplier.
     */
    public static final Item CHOCOLATE_MILKSHAKE = new ConsumableDrink(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(8,0.1f)).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("chocolate_milkshake"));
    public static final Item STRAWBERRY_MILKSHAKE = new ConsumableDrink(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(8,0.1f)).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("strawberry_milkshake"));
    public static final Item CARAMEL_MILKSHAKE = new ConsumableDrink(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(8,0.1f)).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("caramel_milkshake"));
    public static final Item VANILLA_MILKSHAKE = new ConsumableDrink(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(8,0.1f)).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("vanilla_milkshake"));
    public static final Item WHITE_CHOCOLATE_MILKSHAKE = new ConsumableDrink(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(8,0.1f)).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.GLASS).setRegistryName(LotsOfFoodRev.getPath("white_chocolate_milkshake"));

    /**
     * From here on, the drinks supply MUG instead of GLASS. Hot chocolate and coffee stay plain
     * ConsumableDrink fields, while the teas switch to DrinkEffect.
     */
    public static final Item HOT_CHOCOLATE = new ConsumableDrink(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(6,0.2f)).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.MUG).setRegistryName(LotsOfFoodRev.getPath("hot_chocolate"));
    public static final Item COFFEE = new ConsumableDrink(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(4,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.MUG).setRegistryName(LotsOfFoodRev.getPath("coffee"));
    /**
     * DrinkEffect takes three arguments: the properties, the supplier of the related item, and an
     * effect object. Each tea uses its own named FoodInit constant rather than a factory call, and
     * each builds a separate ClearEffect.
     */
    public static final Item GREEN_TEA = new DrinkEffect(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.GREEN_TEA).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.MUG, new ClearEffect()).setRegistryName(LotsOfFoodRev.getPath("green_tea"));
    public static final Item BLACK_TEA = new DrinkEffect(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.BLACK_TEA).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.MUG, new ClearEffect()).setRegistryName(LotsOfFoodRev.getPath("black_tea"));
    public static final Item WHITE_TEA = new DrinkEffect(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.WHITE_TEA).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.MUG, new ClearEffect()).setRegistryName(LotsOfFoodRev.getPath("white_tea"));

    /**
     * The alcohol drinks combine Rarity.UNCOMMON, the GLASS supplier and a HealEffect. Cider, wine
     * and rum share FoodInit.WEAK_ALCOHOL and HealEffect(5).
     */
    public static final Item CIDER = new DrinkEffect(new Item.Properties().func_208103_a(Rarity.UNCOMMON).func_200917_a(32).func_221540_a(FoodInit.WEAK_ALCOHOL).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.GLASS, new HealEffect(5)).setRegistryName(LotsOfFoodRev.getPath("cider"));
    public static final Item WINE = new DrinkEffect(new Item.Properties().func_208103_a(Rarity.UNCOMMON).func_200917_a(32).func_221540_a(FoodInit.WEAK_ALCOHOL).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.GLASS, new HealEffect(5)).setRegistryName(LotsOfFoodRev.getPath("wine"));
    public static final Item RUM = new DrinkEffect(new Item.Properties().func_208103_a(Rarity.UNCOMMON).func_200917_a(32).func_221540_a(FoodInit.WEAK_ALCOHOL).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.GLASS, new HealEffect(5)).setRegistryName(LotsOfFoodRev.getPath("rum"));
    /**
     * Vodka differs from the other three only in using FoodInit.STRONG_ALCOHOL and HealEffect(7)
     * instead of WEAK_ALCOHOL and HealEffect(5).
     */
    public static final Item VODKA = new DrinkEffect(new Item.Properties().func_208103_a(Rarity.UNCOMMON).func_200917_a(32).func_221540_a(FoodInit.STRONG_ALCOHOL).func_200916_a(LotsOfFoodRev.Tabs.DRINKS), () -> ItemInit.GLASS, new HealEffect(7)).setRegistryName(LotsOfFoodRev.getPath("vodka"));

    /**
     * Meals begin here and, like the meat and dessert groups, use TextFood where no supplier or
     * effect is passed.
     */
    public static final Item CHEESE = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(4,0.4f)).func_200916_a(LotsOfFoodRev.Tabs.MEALS)).setRegistryName(LotsOfFoodRev.getPath("cheese"));
    public static final Item PIZZA = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(3,0.4f)).func_200916_a(LotsOfFoodRev.Tabs.MEALS)).setRegistryName(LotsOfFoodRev.getPath("pizza"));
    public static final Item POPCORN = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(5,0.2f)).func_200916_a(LotsOfFoodRev.Tabs.MEALS)).setRegistryName(LotsOfFoodRev.getPath("popcorn"));
    public static final Item COOKED_EGG = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(2,0.2f)).func_200916_a(LotsOfFoodRev.Tabs.MEALS)).setRegistryName(LotsOfFoodRev.getPath("cooked_egg"));
    public static final Item SUSHI = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(4,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.MEALS)).setRegistryName(LotsOfFoodRev.getPath("sushi"));
    public static final Item FISH_AND_CHIPS = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(8,0.7f)).func_200916_a(LotsOfFoodRev.Tabs.MEALS)).setRegistryName(LotsOfFoodRev.getPath("fish_and_chips"));
    public static final Item STEAK_AND_FRIES = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(12,1f)).func_200916_a(LotsOfFoodRev.Tabs.MEALS)).setRegistryName(LotsOfFoodRev.getPath("steak_and_fries"));
    public static final Item TAKOYAKI = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(7,0.4f)).func_200916_a(LotsOfFoodRev.Tabs.MEALS)).setRegistryName(LotsOfFoodRev.getPath("takoyaki"));
    public static final Item BREAD_SLICE = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(2,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.MEALS)).setRegistryName(LotsOfFoodRev.getPath("bread_slice"));
    /**
     * All the sandwiches use the one-argument FoodInit.get: 10 for cheese and ham, 12 for fish,
     * chicken and bacon, and 14 for steak.
     */
    public static final Item CHEESE_SANDWICH = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(10)).func_200916_a(LotsOfFoodRev.Tabs.MEALS)).setRegistryName(LotsOfFoodRev.getPath("cheese_sandwich"));
    public static final Item HAM_SANDWICH = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(10)).func_200916_a(LotsOfFoodRev.Tabs.MEALS)).setRegistryName(LotsOfFoodRev.getPath("ham_sandwich"));
    public static final Item FISH_SANDWICH = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(12)).func_200916_a(LotsOfFoodRev.Tabs.MEALS)).setRegistryName(LotsOfFoodRev.getPath("fish_sandwich"));
    public static final Item CHICKEN_SANDWICH = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(12)).func_200916_a(LotsOfFoodRev.Tabs.MEALS)).setRegistryName(LotsOfFoodRev.getPath("chicken_sandwich"));
    public static final Item BACON_SANDWICH = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(12)).func_200916_a(LotsOfFoodRev.Tabs.MEALS)).setRegistryName(LotsOfFoodRev.getPath("bacon_sandwich"));
    public static final Item STEAK_SANDWICH = new TextFood(new Item.Properties().func_221540_a(FoodInit.get(14)).func_200916_a(LotsOfFoodRev.Tabs.MEALS)).setRegistryName(LotsOfFoodRev.getPath("steak_sandwich"));

    /**
     * Soups are ConsumableItem fields whose supplier gives the library's Items.field_151054_z. The
     * supplier is read only when it is called, not while ItemInit initializes.
     */
    public static final Item FISH_SOUP = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(6)).func_200916_a(LotsOfFoodRev.Tabs.MEALS), () -> Items.field_151054_z).setRegistryName(LotsOfFoodRev.getPath("fish_soup"));
    public static final Item CHICKEN_SOUP = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(6,0.5f)).func_200916_a(LotsOfFoodRev.Tabs.MEALS), () -> Items.field_151054_z).setRegistryName(LotsOfFoodRev.getPath("chicken_soup"));
    public static final Item PUMPKIN_SOUP = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(6)).func_200916_a(LotsOfFoodRev.Tabs.MEALS), () -> Items.field_151054_z).setRegistryName(LotsOfFoodRev.getPath("pumpkin_soup"));
    public static final Item CACTI_SOUP = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(2,0.2f)).func_200916_a(LotsOfFoodRev.Tabs.MEALS), () -> Items.field_151054_z).setRegistryName(LotsOfFoodRev.getPath("cacti_soup"));
    public static final Item VEGE_SOUP = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(7,0.5f)).func_200916_a(LotsOfFoodRev.Tabs.MEALS), () -> Items.field_151054_z).setRegistryName(LotsOfFoodRev.getPath("vege_soup"));
    public static final Item KELP_SOUP = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(3,0.2f)).func_200916_a(LotsOfFoodRev.Tabs.MEALS), () -> Items.field_151054_z).setRegistryName(LotsOfFoodRev.getPath("kelp_soup"));
    public static final Item PHO_SOUP = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(11,1f)).func_200916_a(LotsOfFoodRev.Tabs.MEALS), () -> Items.field_151054_z).setRegistryName(LotsOfFoodRev.getPath("pho_soup"));
    /**
     * Puree's first value, 13, is the highest among the soups; pho follows with 11 and 1f.
     */
    public static final Item PUREE = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(13,0.3f)).func_200916_a(LotsOfFoodRev.Tabs.MEALS), () -> Items.field_151054_z).setRegistryName(LotsOfFoodRev.getPath("puree"));

    /**
     * Pastas share the Items.field_151054_z supplier with the soups. Plain pasta gives 8 and 0.8f,
     * while each flavoured pasta passes 12 or more with the int literal 1 as its second value.
     */
    public static final Item PASTA = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(8,0.8f)).func_200916_a(LotsOfFoodRev.Tabs.MEALS), () -> Items.field_151054_z).setRegistryName(LotsOfFoodRev.getPath("pasta"));
    public static final Item CHICKEN_PASTA = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(14,1)).func_200916_a(LotsOfFoodRev.Tabs.MEALS), () -> Items.field_151054_z).setRegistryName(LotsOfFoodRev.getPath("chicken_pasta"));
    public static final Item SPICY_PASTA = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(12,1)).func_200916_a(LotsOfFoodRev.Tabs.MEALS), () -> Items.field_151054_z).setRegistryName(LotsOfFoodRev.getPath("spicy_pasta"));
    public static final Item TOMATE_PASTA = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(12,1)).func_200916_a(LotsOfFoodRev.Tabs.MEALS), () -> Items.field_151054_z).setRegistryName(LotsOfFoodRev.getPath("tomate_pasta"));
    public static final Item MUSHROOM_PASTA = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(12,1)).func_200916_a(LotsOfFoodRev.Tabs.MEALS), () -> Items.field_151054_z).setRegistryName(LotsOfFoodRev.getPath("mushroom_pasta"));
    /**
     * Carbonara's 18 is the highest first value among the meals; the next highest are chicken
     * pasta and steak sandwich at 14.
     */
    public static final Item CARBONARA = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(18,1)).func_200916_a(LotsOfFoodRev.Tabs.MEALS), () -> Items.field_151054_z).setRegistryName(LotsOfFoodRev.getPath("carbonara"));
    public static final Item CHILI_PASTA = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(12,1)).func_200916_a(LotsOfFoodRev.Tabs.MEALS), () -> Items.field_151054_z).setRegistryName(LotsOfFoodRev.getPath("chili_pasta"));

    /**
     * Fruit salad also uses the Items.field_151054_z supplier and the one-argument get(8).
     */
    public static final Item FRUIT_SALAD = new ConsumableItem(new Item.Properties().func_200917_a(32).func_221540_a(FoodInit.get(8)).func_200916_a(LotsOfFoodRev.Tabs.MEALS), () -> Items.field_151054_z).setRegistryName(LotsOfFoodRev.getPath("fruit_salad"));
    /**
     * The hunger cake passes -12 to FoodInit.getEdible, the only negative value given to any
     * FoodInit call here, with 0 as the second value. What a negative value yields depends on
     * getEdible.
     */
    public static final Item HUNGER_CAKE = new TextFood(new Item.Properties().func_221540_a(FoodInit.getEdible(-12,0)).func_200916_a(LotsOfFoodRev.Tabs.MEALS)).setRegistryName(LotsOfFoodRev.getPath("hunger_cake"));

    /**
     * The eight bush block items, including the corn top, use the DEBUG value and copy each
     * block's registry name. Seven of them wrap the same blocks that the SeedItem suppliers point
     * at.
     */
    public static final Item CHILI_BUSH = new BlockItem(BlockInit.CHILI_BUSH, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.DEBUG)).setRegistryName(BlockInit.CHILI_BUSH.getRegistryName());
    public static final Item TOMATE_BUSH = new BlockItem(BlockInit.TOMATE_BUSH, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.DEBUG)).setRegistryName(BlockInit.TOMATE_BUSH.getRegistryName());
    public static final Item COFFEE_BUSH = new BlockItem(BlockInit.COFFEE_BUSH, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.DEBUG)).setRegistryName(BlockInit.COFFEE_BUSH.getRegistryName());
    public static final Item VANILLA_BUSH = new BlockItem(BlockInit.VANILLA_BUSH, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.DEBUG)).setRegistryName(BlockInit.VANILLA_BUSH.getRegistryName());
    public static final Item STRAWBERRY_BUSH = new BlockItem(BlockInit.STRAWBERRY_BUSH, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.DEBUG)).setRegistryName(BlockInit.STRAWBERRY_BUSH.getRegistryName());
    public static final Item GRAPE_BUSH = new BlockItem(BlockInit.GRAPE_BUSH, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.DEBUG)).setRegistryName(BlockInit.GRAPE_BUSH.getRegistryName());
    public static final Item CORN_BUSH = new BlockItem(BlockInit.CORN_BUSH, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.DEBUG)).setRegistryName(BlockInit.CORN_BUSH.getRegistryName());
    public static final Item CORN_BUSH_TOP = new BlockItem(BlockInit.CORN_BUSH_TOP, new Item.Properties().func_200916_a(LotsOfFoodRev.Tabs.DEBUG)).setRegistryName(BlockInit.CORN_BUSH_TOP.getRegistryName());
}
