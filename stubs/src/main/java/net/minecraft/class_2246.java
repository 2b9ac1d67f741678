// Stand-in for Minecraft's blocks: every block the mod names, each its own, named after its field.
// field_10124 is air, field_10543 and field_10243 the other two airs, field_10164 lava.
package net.minecraft;

import java.lang.reflect.Field;

public final class class_2246 {
    public static final class_2248
            field_9975 = b(), field_9979 = b(), field_9980 = b(), field_9988 = b(), field_9989 = b(),
            field_9990 = b(), field_9995 = b(), field_9999 = b(), field_10003 = b(), field_10007 = b(),
            field_10010 = b(), field_10013 = b(), field_10016 = b(), field_10017 = b(), field_10019 = b(),
            field_10020 = b(), field_10028 = b(), field_10031 = b(), field_10033 = b(), field_10034 = b(),
            field_10035 = b(), field_10037 = b(), field_10041 = b(), field_10048 = b(), field_10056 = b(),
            field_10058 = b(), field_10060 = b(), field_10065 = b(), field_10069 = b(), field_10071 = b(),
            field_10075 = b(), field_10080 = b(), field_10083 = b(), field_10084 = b(), field_10086 = b(),
            field_10087 = b(), field_10089 = b(), field_10090 = b(), field_10092 = b(), field_10095 = b(),
            field_10098 = b(), field_10103 = b(), field_10104 = b(), field_10105 = b(), field_10107 = b(),
            field_10109 = b(), field_10112 = b(), field_10115 = b(), field_10119 = b(), field_10120 = b(),
            field_10122 = b(), field_10124 = b(), field_10126 = b(), field_10132 = b(), field_10137 = b(),
            field_10141 = b(), field_10142 = b(), field_10144 = b(), field_10146 = b(), field_10148 = b(),
            field_10149 = b(), field_10155 = b(), field_10156 = b(), field_10161 = b(), field_10164 = b(),
            field_10170 = b(), field_10178 = b(), field_10181 = b(), field_10182 = b(), field_10188 = b(),
            field_10189 = b(), field_10191 = b(), field_10196 = b(), field_10204 = b(), field_10212 = b(),
            field_10214 = b(), field_10215 = b(), field_10216 = b(), field_10218 = b(), field_10219 = b(),
            field_10222 = b(), field_10226 = b(), field_10230 = b(), field_10232 = b(), field_10243 = b(),
            field_10244 = b(), field_10246 = b(), field_10250 = b(), field_10254 = b(), field_10255 = b(),
            field_10256 = b(), field_10257 = b(), field_10259 = b(), field_10269 = b(), field_10270 = b(),
            field_10277 = b(), field_10288 = b(), field_10291 = b(), field_10294 = b(), field_10299 = b(),
            field_10303 = b(), field_10306 = b(), field_10307 = b(), field_10313 = b(), field_10314 = b(),
            field_10315 = b(), field_10319 = b(), field_10323 = b(), field_10326 = b(), field_10333 = b(),
            field_10334 = b(), field_10335 = b(), field_10336 = b(), field_10340 = b(), field_10351 = b(),
            field_10352 = b(), field_10356 = b(), field_10361 = b(), field_10366 = b(), field_10374 = b(),
            field_10376 = b(), field_10378 = b(), field_10386 = b(), field_10403 = b(), field_10408 = b(),
            field_10409 = b(), field_10410 = b(), field_10414 = b(), field_10415 = b(), field_10416 = b(),
            field_10418 = b(), field_10423 = b(), field_10428 = b(), field_10430 = b(), field_10431 = b(),
            field_10436 = b(), field_10440 = b(), field_10442 = b(), field_10445 = b(), field_10446 = b(),
            field_10449 = b(), field_10454 = b(), field_10457 = b(), field_10458 = b(), field_10459 = b(),
            field_10461 = b(), field_10467 = b(), field_10474 = b(), field_10477 = b(), field_10485 = b(),
            field_10486 = b(), field_10490 = b(), field_10491 = b(), field_10500 = b(), field_10503 = b(),
            field_10507 = b(), field_10508 = b(), field_10511 = b(), field_10513 = b(), field_10514 = b(),
            field_10519 = b(), field_10521 = b(), field_10523 = b(), field_10527 = b(), field_10533 = b(),
            field_10535 = b(), field_10539 = b(), field_10540 = b(), field_10542 = b(), field_10543 = b(),
            field_10548 = b(), field_10552 = b(), field_10554 = b(), field_10558 = b(), field_10561 = b(),
            field_10563 = b(), field_10566 = b(), field_10569 = b(), field_10573 = b(), field_10583 = b(),
            field_10596 = b(), field_10606 = b(), field_10607 = b(), field_10608 = b(), field_10610 = b(),
            field_10611 = b(), field_10616 = b(), field_10617 = b(), field_10619 = b(), field_10620 = b(),
            field_10621 = b(), field_10622 = b(), field_10625 = b(), field_10627 = b(), field_16328 = b(),
            field_16329 = b(), field_16330 = b(), field_16333 = b(), field_16334 = b(), field_16335 = b(),
            field_16336 = b(), field_16337 = b(), field_22091 = b(), field_22094 = b(), field_22095 = b(),
            field_22096 = b(), field_22097 = b(), field_22098 = b(), field_22099 = b(), field_22102 = b(),
            field_22103 = b(), field_22111 = b(), field_22112 = b(), field_22118 = b(), field_22119 = b(),
            field_22126 = b(), field_22127 = b(), field_22128 = b(), field_22129 = b(), field_22132 = b(),
            field_22133 = b(), field_22503 = b(), field_22504 = b(), field_22505 = b(), field_22506 = b(),
            field_23861 = b(), field_23862 = b(), field_23865 = b(), field_23869 = b(), field_23871 = b(),
            field_23873 = b(), field_23874 = b(), field_23879 = b(), field_27120 = b(), field_27165 = b(),
            field_28673 = b(), field_28674 = b(), field_28888 = b(), field_28889 = b(), field_28890 = b(),
            field_28891 = b(), field_28896 = b(), field_28900 = b(), field_28904 = b(), field_29027 = b(),
            field_29028 = b(), field_29029 = b(), field_29030 = b(), field_29031 = b(), field_29219 = b(),
            field_29220 = b(), field_29221 = b(), field_29222 = b(), field_29223 = b(), field_37545 = b(),
            field_37548 = b(), field_37549 = b(), field_37550 = b(), field_37551 = b(), field_37555 = b(),
            field_37561 = b(), field_37563 = b(), field_37564 = b(), field_37565 = b(), field_37566 = b(),
            field_37577 = b(), field_40285 = b(), field_40287 = b(), field_40288 = b(), field_40289 = b(),
            field_40290 = b(), field_40291 = b(), field_40292 = b(), field_40293 = b(), field_40294 = b(),
            field_40295 = b(), field_41072 = b(), field_41073 = b(), field_42729 = b(), field_42730 = b(),
            field_42731 = b(), field_42732 = b(), field_42733 = b(), field_42734 = b(), field_42740 = b(),
            field_42744 = b(), field_42745 = b(), field_42746 = b(), field_42747 = b(), field_42748 = b(),
            field_42751 = b(), field_43229 = b();

    /**
     * Each block here is a bare class_2248 with one default state and no settings. Minecraft's
     * blocks each carry their own properties and a registry id.
     */
    private static class_2248 b() {
        return new class_2248();
    }

    static {
        // The field name becomes the block's name, which class_2248.toString returns. In
        // Minecraft, blocks are known by registry id, not by field name.
        for (Field field : class_2246.class.getFields()) {
            try {
                ((class_2248) field.get(null)).name = field.getName();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
