/*
 * Fixed tables of integer attribute ids held in int arrays, plus int constants that record where
 * particular ids sit inside those arrays; there is no logic, only values set when the class is
 * initialized. Each *_INDEX_n constant only makes sense next to its own array, so the order of ids
 * in an array and the values of its constants have to be changed together. The index constants are
 * compile-time constants, so Java copies their values into the code that reads them, and an edit
 * reaches that code only once it is recompiled. Each array is one shared object: final fixes the
 * field's reference, not its elements.
 */
package app.resources;

/**
 * Attribute sets for styled views. Each array is named after the first attribute id it holds;
 * each {@code *_INDEX_n} constant is the position {@code n} in the array whose name it starts with.
 */
public final class ResourceIds {
    /**
     * Holds 29 ids in ascending numeric order, the count the OF_29 suffix gives. It shares its
     * first two ids, 2130968659 and 2130968666, with ATTRS_7F040053_OF_6, so only the suffix tells
     * the two names apart. Positions 3 to 8 hold the run 2130968951 to 2130968956, which also
     * appears in ATTRS_010100AF_OF_30.
     */
    public static final int[] ATTRS_7F040053_OF_29 = new int[]{2130968659, 2130968666, 2130968667, 2130968951, 2130968952,
            2130968953, 2130968954, 2130968955, 2130968956, 2130968996, 2130969019, 2130969020, 2130969056, 2130969329,
            2130969337, 2130969345, 2130969346, 2130969350, 2130969364, 2130969391, 2130969528, 2130969718, 2130969795,
            2130969803, 2130969804, 2130970053, 2130970057, 2130970180, 2130970194};

    /**
     * A one-id set. The same id, 16842931, opens ATTRS_010100B3_OF_4, ATTRS_010100B3_OF_7 and
     * ATTRS_010100B3_OF_35, so here the count suffix 1 is what keeps the names apart.
     */
    public static final int[] ATTRS_010100B3_OF_1 = new int[]{16842931};

    /**
     * Holds only 16843071, the first id of ATTRS_0101013F_OF_13. The two are separate arrays, so a
     * write to an element of one is not seen through the other.
     */
    public static final int[] ATTRS_0101013F_OF_1 = new int[]{16843071};

    /**
     * A zero-length array: a loop over it runs zero times, and any indexed read throws
     * ArrayIndexOutOfBoundsException. It is a different object from EMPTY_ATTRS_COPY, so comparing
     * the two with == gives false even though both are empty.
     */
    public static final int[] EMPTY_ATTRS = new int[0];

    /**
     * Six ids. Every one of them except 2130968868 also appears in ATTRS_7F040053_OF_29, but not
     * at matching positions. For example, 2130969329 is at position 3 here and at position 13
     * there, so a position taken from one array cannot be used on the other.
     */
    public static final int[] ATTRS_7F040053_OF_6 = new int[]{2130968659, 2130968666, 2130968868, 2130969329, 2130970057,
            2130970194};

    /**
     * Two ids, 2130969088 then 2130969370, with no position constants declared for this array.
     */
    public static final int[] ATTRS_7F040200 = new int[]{2130969088, 2130969370};

    /**
     * Eight ids with no position constants. Its first id, 16842994, also sits at position 1 of
     * both ATTRS_01010002_OF_3 and ATTRS_010100D0_OF_3, so the same id turns up at a different
     * slot depending on the array.
     */
    public static final int[] ATTRS_010100F2 = new int[]{16842994, 2130968733, 2130968736, 2130969516, 2130969517,
            2130969713, 2130969939, 2130969960};

    /**
     * Six ascending ids from the smaller numeric range. ATTRS_0101011C_COPY holds the same six in
     * the same order but is created by its own new int[], so the two fields refer to distinct
     * arrays.
     */
    public static final int[] ATTRS_0101011C = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * Two ids starting with 16842960, the same length and first id as ATTRS_010100D0_TO_7F040174,
     * so a count suffix would give both the same name. The _TO_ part matches the name of the
     * arrays that start with this one's last id: 16843161 opens ATTRS_01010199_OF_1 and
     * ATTRS_01010199_OF_4.
     */
    public static final int[] ATTRS_010100D0_TO_01010199 = new int[]{16842960, 16843161};

    /**
     * Four ids: 16843161, which is the whole of ATTRS_01010199_OF_1, followed by the consecutive
     * ids 16843849, 16843850 and 16843851.
     */
    public static final int[] ATTRS_01010199_OF_4 = new int[]{16843161, 16843849, 16843850, 16843851};

    /**
     * Nine ascending ids, each named by a constant below, 0 through 8. Inserting or removing an id
     * here shifts every later element away from the constant that named it. The leading id
     * 16842964 also opens ATTRS_010100D4_OF_22 and ATTRS_010100D4_OF_3.
     */
    public static final int[] ATTRS_010100D4_OF_9 = new int[]{16842964, 16843919, 16844096, 2130969056, 2130969089,
            2130969505, 2130969506, 2130969507, 2130970043};
    /**
     * Positions count from 0. For example, the array element at ATTRS_010100D4_OF_9_INDEX_3 is
     * 2130969056, the fourth id, and INDEX_8 selects the last id, 2130970043.
     */
    public static final int ATTRS_010100D4_OF_9_INDEX_0 = 0;
    public static final int ATTRS_010100D4_OF_9_INDEX_1 = 1;
    public static final int ATTRS_010100D4_OF_9_INDEX_2 = 2;
    public static final int ATTRS_010100D4_OF_9_INDEX_3 = 3;
    public static final int ATTRS_010100D4_OF_9_INDEX_4 = 4;
    public static final int ATTRS_010100D4_OF_9_INDEX_5 = 5;
    public static final int ATTRS_010100D4_OF_9_INDEX_6 = 6;
    public static final int ATTRS_010100D4_OF_9_INDEX_7 = 7;
    public static final int ATTRS_010100D4_OF_9_INDEX_8 = 8;

    /**
     * Four ids in two consecutive pairs, 2130970034–2130970035 and 2130970039–2130970040. The ids
     * between them, 2130970037 and 2130970038, form ATTRS_7F0405B5, and 2130970033 forms
     * ATTRS_7F0405B1.
     */
    public static final int[] ATTRS_7F0405B2 = new int[]{2130970034, 2130970035, 2130970039, 2130970040};

    /**
     * Three consecutive ids, 2130969498 to 2130969500. The constants below cover all three, so
     * each constant equals its id minus 2130969498.
     */
    public static final int[] ATTRS_7F04039A = new int[]{2130969498, 2130969499, 2130969500};
    public static final int ATTRS_7F04039A_INDEX_0 = 0;
    public static final int ATTRS_7F04039A_INDEX_1 = 1;
    public static final int ATTRS_7F04039A_INDEX_2 = 2;

    /**
     * A second zero-length array, separate from EMPTY_ATTRS. Its length is 0, so indexing it at
     * any position throws.
     */
    public static final int[] EMPTY_ATTRS_COPY = new int[0];

    /**
     * Four ids: one from the smaller numeric range, 16843033, followed by 2130970022 and the
     * adjacent pair 2130970177 and 2130970178. No position constants are declared for it.
     */
    public static final int[] ATTRS_01010119 = new int[]{16843033, 2130970022, 2130970177, 2130970178};

    /**
     * Four ids: 16843074 and then the consecutive run 2130970170 to 2130970172. The first id also
     * appears at position 2 of ATTRS_01010124.
     */
    public static final int[] ATTRS_01010142 = new int[]{16843074, 2130970170, 2130970171, 2130970172};

    /**
     * Seven ids, all from the smaller numeric range. Only the first, 16842804, is shared with the
     * other ATTRS_01010034 arrays, so the OF_7 suffix is what separates this name from theirs.
     */
    public static final int[] ATTRS_01010034_OF_7 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
            16843667};

    /**
     * Twenty-two ids: 16842804 followed by the consecutive run 2130968652 to 2130968656 at
     * positions 1 to 5. It ends with 2130970103 and 2130970152, which are also the last two ids of
     * ATTRS_01010095.
     */
    public static final int[] ATTRS_01010034_OF_22 = new int[]{16842804, 2130968652, 2130968653, 2130968654, 2130968655,
            2130968656, 2130969037, 2130969038, 2130969039, 2130969040, 2130969042, 2130969043, 2130969044, 2130969045,
            2130969060, 2130969128, 2130969167, 2130969177, 2130969419, 2130969509, 2130970103, 2130970152};

    /**
     * A long set that opens with two ids from the smaller range, 16842839 and 16842926; the second
     * of these also opens ATTRS_010100AE. Most of the rest are long consecutive runs, for example
     * 2130968577 at position 2 onward. No position constants exist for it, so a slot here can only
     * be found by counting.
     */
    public static final int[] ATTRS_01010057 = new int[]{16842839, 16842926, 2130968577, 2130968578, 2130968579,
            2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588,
            2130968589, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
            2130968608, 2130968609, 2130968614, 2130968620, 2130968621, 2130968622, 2130968623, 2130968648,
            2130968704, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968738, 2130968739,
            2130968815, 2130968826, 2130968881, 2130968882, 2130968883, 2130968885, 2130968886, 2130968887,
            2130968888, 2130968913, 2130968915, 2130968937, 2130968966, 2130969016, 2130969017, 2130969018,
            2130969025, 2130969030, 2130969049, 2130969050, 2130969053, 2130969054, 2130969055, 2130969345,
            2130969361, 2130969512, 2130969513, 2130969514, 2130969515, 2130969518, 2130969519, 2130969520,
            2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969745, 2130969746,
            2130969747, 2130969794, 2130969796, 2130969809, 2130969811, 2130969812, 2130969813, 2130969884,
            2130969887, 2130969888, 2130969889, 2130969996, 2130969997, 2130970067, 2130970126, 2130970128,
            2130970129, 2130970130, 2130970132, 2130970133, 2130970134, 2130970135, 2130970141, 2130970142,
            2130970198, 2130970199, 2130970201, 2130970202, 2130970253, 2130970274, 2130970275, 2130970276,
            2130970277, 2130970278, 2130970279, 2130970280, 2130970281, 2130970282, 2130970283};

    /**
     * Twenty-two ids, all named by constants below. Counting from 0, INDEX_15 selects 2130969347,
     * the first id after the run that ends with 2130968684 at position 14.
     */
    public static final int[] ATTRS_7F040054 = new int[]{2130968660, 2130968670, 2130968671, 2130968672, 2130968673,
            2130968674, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683,
            2130968684, 2130969347, 2130969348, 2130969604, 2130969726, 2130969728, 2130970250, 2130970251};
    /**
     * The constants run from 0 to 21 without a gap, one per element, so the largest equals the
     * array length minus one. Adding an id anywhere except the end shifts every later constant's
     * meaning.
     */
    public static final int ATTRS_7F040054_INDEX_0 = 0;
    public static final int ATTRS_7F040054_INDEX_1 = 1;
    public static final int ATTRS_7F040054_INDEX_2 = 2;
    public static final int ATTRS_7F040054_INDEX_3 = 3;
    public static final int ATTRS_7F040054_INDEX_4 = 4;
    public static final int ATTRS_7F040054_INDEX_5 = 5;
    public static final int ATTRS_7F040054_INDEX_6 = 6;
    public static final int ATTRS_7F040054_INDEX_7 = 7;
    public static final int ATTRS_7F040054_INDEX_8 = 8;
    public static final int ATTRS_7F040054_INDEX_9 = 9;
    public static final int ATTRS_7F040054_INDEX_10 = 10;
    public static final int ATTRS_7F040054_INDEX_11 = 11;
    public static final int ATTRS_7F040054_INDEX_12 = 12;
    public static final int ATTRS_7F040054_INDEX_13 = 13;
    public static final int ATTRS_7F040054_INDEX_14 = 14;
    public static final int ATTRS_7F040054_INDEX_15 = 15;
    public static final int ATTRS_7F040054_INDEX_16 = 16;
    public static final int ATTRS_7F040054_INDEX_17 = 17;
    public static final int ATTRS_7F040054_INDEX_18 = 18;
    public static final int ATTRS_7F040054_INDEX_19 = 19;
    public static final int ATTRS_7F040054_INDEX_20 = 20;
    public static final int ATTRS_7F040054_INDEX_21 = 21;

    /**
     * Nine ids. The constants below cover positions 1 through 8 but not position 0, which holds
     * 16843065.
     */
    public static final int[] ATTRS_01010139 = new int[]{16843065, 2130969334, 2130969365, 2130969617, 2130969927,
            2130969929, 2130970211, 2130970214, 2130970219};
    /**
     * For example, ATTRS_01010139_INDEX_1 selects 2130969334, the first id after 16843065, and
     * INDEX_8 selects the last id, 2130970219.
     */
    public static final int ATTRS_01010139_INDEX_1 = 1;
    public static final int ATTRS_01010139_INDEX_2 = 2;
    public static final int ATTRS_01010139_INDEX_3 = 3;
    public static final int ATTRS_01010139_INDEX_4 = 4;
    public static final int ATTRS_01010139_INDEX_5 = 5;
    public static final int ATTRS_01010139_INDEX_6 = 6;
    public static final int ATTRS_01010139_INDEX_7 = 7;
    public static final int ATTRS_01010139_INDEX_8 = 8;

    /**
     * Seventeen ids with no position constants. It holds the consecutive run 2130969107 to
     * 2130969113, and near its end the ids 2130969738, 2130969740 and 2130969741, which also occur
     * together in ATTRS_7F0403D1 and ATTRS_0101011F_OF_24.
     */
    public static final int[] ATTRS_7F04002A = new int[]{2130968618, 2130968668, 2130969056, 2130969107, 2130969108,
            2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969338, 2130969613, 2130969717, 2130969738,
            2130969740, 2130969741, 2130969850};

    /**
     * Three ids, each named by a constant. The first, 16843072, is also the second id of
     * ATTRS_0101013F_OF_13.
     */
    public static final int[] ATTRS_01010140 = new int[]{16843072, 2130968943, 2130969385};
    public static final int ATTRS_01010140_INDEX_0 = 0;
    public static final int ATTRS_01010140_INDEX_1 = 1;
    public static final int ATTRS_01010140_INDEX_2 = 2;

    /**
     * Twenty-four ids. Positions 14 to 20 hold the same seven ids, in the same order, as all of
     * ATTRS_7F0403D1. The first five ids match the first five of ATTRS_0101011F_OF_8.
     */
    public static final int[] ATTRS_0101011F_OF_24 = new int[]{16843039, 16843040, 16843840, 2130968668, 2130968693,
            2130968694, 2130968695, 2130968696, 2130968697, 2130968699, 2130968700, 2130968701, 2130968702, 2130969320,
            2130969553, 2130969554, 2130969555, 2130969738, 2130969740, 2130969741, 2130969744, 2130969894, 2130969902,
            2130969926};
    /**
     * The constants cover positions 0 to 21 and 23. Position 22, which holds 2130969902, has no
     * constant, while position 21, which holds 2130969894, does. INDEX_23 selects the last id,
     * 2130969926.
     */
    public static final int ATTRS_0101011F_OF_24_INDEX_0 = 0;
    public static final int ATTRS_0101011F_OF_24_INDEX_1 = 1;
    public static final int ATTRS_0101011F_OF_24_INDEX_2 = 2;
    public static final int ATTRS_0101011F_OF_24_INDEX_3 = 3;
    public static final int ATTRS_0101011F_OF_24_INDEX_4 = 4;
    public static final int ATTRS_0101011F_OF_24_INDEX_5 = 5;
    public static final int ATTRS_0101011F_OF_24_INDEX_6 = 6;
    public static final int ATTRS_0101011F_OF_24_INDEX_7 = 7;
    public static final int ATTRS_0101011F_OF_24_INDEX_8 = 8;
    public static final int ATTRS_0101011F_OF_24_INDEX_9 = 9;
    public static final int ATTRS_0101011F_OF_24_INDEX_10 = 10;
    public static final int ATTRS_0101011F_OF_24_INDEX_11 = 11;
    public static final int ATTRS_0101011F_OF_24_INDEX_12 = 12;
    public static final int ATTRS_0101011F_OF_24_INDEX_13 = 13;
    public static final int ATTRS_0101011F_OF_24_INDEX_14 = 14;
    public static final int ATTRS_0101011F_OF_24_INDEX_15 = 15;
    public static final int ATTRS_0101011F_OF_24_INDEX_16 = 16;
    public static final int ATTRS_0101011F_OF_24_INDEX_17 = 17;
    public static final int ATTRS_0101011F_OF_24_INDEX_18 = 18;
    public static final int ATTRS_0101011F_OF_24_INDEX_19 = 19;
    public static final int ATTRS_0101011F_OF_24_INDEX_20 = 20;
    public static final int ATTRS_0101011F_OF_24_INDEX_21 = 21;
    public static final int ATTRS_0101011F_OF_24_INDEX_23 = 23;

    /**
     * A one-id array. Position 0 is its only valid index, and no constant is declared for it.
     */
    public static final int[] ATTRS_7F040036 = new int[]{2130968630};

    /**
     * Two ids, 2130969808 and 2130969925, with no position constants.
     */
    public static final int[] ATTRS_7F0404D0 = new int[]{2130969808, 2130969925};

    /**
     * Thirteen ids: 16843071 and 16843072, then 2130968750 to 2130968756 without 2130968753, and
     * then five ids that all also appear in ATTRS_7F04017D.
     */
    public static final int[] ATTRS_0101013F_OF_13 = new int[]{16843071, 16843072, 2130968750, 2130968751, 2130968752,
            2130968754, 2130968755, 2130968756, 2130968957, 2130968958, 2130968960, 2130968961, 2130968963};

    /**
     * One id from the smaller range, 16843016, followed by the three consecutive ids 2130968812 to
     * 2130968814.
     */
    public static final int[] ATTRS_01010108 = new int[]{16843016, 2130968812, 2130968813, 2130968814};

    /**
     * Forty-two ids, the most of any ATTRS_01010034 array here. After seven ids from the smaller
     * range it holds long runs such as 2130968861 to 2130968867 at positions 25 to 31.
     */
    public static final int[] ATTRS_01010034_OF_42 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039,
            16843087, 16843237, 2130968818, 2130968819, 2130968823, 2130968824, 2130968827, 2130968828, 2130968829,
            2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968842,
            2130968843, 2130968844, 2130968846, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865,
            2130968866, 2130968867, 2130969075, 2130969335, 2130969351, 2130969355, 2130969862, 2130969894,
            2130969902, 2130969935, 2130970143, 2130970153};
    /**
     * The constants cover positions 0 to 37 and 39 to 41. Position 38 holds 2130969902 and has no
     * constant, whereas position 37, which holds 2130969894, has one. INDEX_41 selects the last
     * id, 2130970153.
     */
    public static final int ATTRS_01010034_OF_42_INDEX_0 = 0;
    public static final int ATTRS_01010034_OF_42_INDEX_1 = 1;
    public static final int ATTRS_01010034_OF_42_INDEX_2 = 2;
    public static final int ATTRS_01010034_OF_42_INDEX_3 = 3;
    public static final int ATTRS_01010034_OF_42_INDEX_4 = 4;
    public static final int ATTRS_01010034_OF_42_INDEX_5 = 5;
    public static final int ATTRS_01010034_OF_42_INDEX_6 = 6;
    public static final int ATTRS_01010034_OF_42_INDEX_7 = 7;
    public static final int ATTRS_01010034_OF_42_INDEX_8 = 8;
    public static final int ATTRS_01010034_OF_42_INDEX_9 = 9;
    public static final int ATTRS_01010034_OF_42_INDEX_10 = 10;
    public static final int ATTRS_01010034_OF_42_INDEX_11 = 11;
    public static final int ATTRS_01010034_OF_42_INDEX_12 = 12;
    public static final int ATTRS_01010034_OF_42_INDEX_13 = 13;
    public static final int ATTRS_01010034_OF_42_INDEX_14 = 14;
    public static final int ATTRS_01010034_OF_42_INDEX_15 = 15;
    public static final int ATTRS_01010034_OF_42_INDEX_16 = 16;
    public static final int ATTRS_01010034_OF_42_INDEX_17 = 17;
    public static final int ATTRS_01010034_OF_42_INDEX_18 = 18;
    public static final int ATTRS_01010034_OF_42_INDEX_19 = 19;
    public static final int ATTRS_01010034_OF_42_INDEX_20 = 20;
    public static final int ATTRS_01010034_OF_42_INDEX_21 = 21;
    public static final int ATTRS_01010034_OF_42_INDEX_22 = 22;
    public static final int ATTRS_01010034_OF_42_INDEX_23 = 23;
    public static final int ATTRS_01010034_OF_42_INDEX_24 = 24;
    public static final int ATTRS_01010034_OF_42_INDEX_25 = 25;
    public static final int ATTRS_01010034_OF_42_INDEX_26 = 26;
    public static final int ATTRS_01010034_OF_42_INDEX_27 = 27;
    public static final int ATTRS_01010034_OF_42_INDEX_28 = 28;
    public static final int ATTRS_01010034_OF_42_INDEX_29 = 29;
    public static final int ATTRS_01010034_OF_42_INDEX_30 = 30;
    public static final int ATTRS_01010034_OF_42_INDEX_31 = 31;
    public static final int ATTRS_01010034_OF_42_INDEX_32 = 32;
    public static final int ATTRS_01010034_OF_42_INDEX_33 = 33;
    public static final int ATTRS_01010034_OF_42_INDEX_34 = 34;
    public static final int ATTRS_01010034_OF_42_INDEX_35 = 35;
    public static final int ATTRS_01010034_OF_42_INDEX_36 = 36;
    public static final int ATTRS_01010034_OF_42_INDEX_37 = 37;
    public static final int ATTRS_01010034_OF_42_INDEX_39 = 39;
    public static final int ATTRS_01010034_OF_42_INDEX_40 = 40;
    public static final int ATTRS_01010034_OF_42_INDEX_41 = 41;

    /**
     * Seven ids, each with a constant 0 to 6. The ids at positions 4 and 6, 2130969891 and
     * 2130969962, sit at positions 2 and 3 of ATTRS_0101000E_OF_4, so the same id has a different
     * index in each array.
     */
    public static final int[] ATTRS_7F0400F1 = new int[]{2130968817, 2130968838, 2130968839, 2130968840, 2130969891,
            2130969961, 2130969962};
    /**
     * For example, ATTRS_7F0400F1_INDEX_1 selects 2130968838, the first of the three consecutive
     * ids 2130968838 to 2130968840.
     */
    public static final int ATTRS_7F0400F1_INDEX_0 = 0;
    public static final int ATTRS_7F0400F1_INDEX_1 = 1;
    public static final int ATTRS_7F0400F1_INDEX_2 = 2;
    public static final int ATTRS_7F0400F1_INDEX_3 = 3;
    public static final int ATTRS_7F0400F1_INDEX_4 = 4;
    public static final int ATTRS_7F0400F1_INDEX_5 = 5;
    public static final int ATTRS_7F0400F1_INDEX_6 = 6;

    /**
     * Three ids, 2130969366 and then the adjacent pair 2130969368 and 2130969369, with no position
     * constants.
     */
    public static final int[] ATTRS_7F040316 = new int[]{2130969366, 2130969368, 2130969369};

    /**
     * Two ids, both named by constants. Its first id, 2130968857, is one of four consecutive first
     * ids: 2130968856, 2130968857, 2130968858 and 2130968859 open ATTRS_7F040118, this array,
     * ATTRS_7F04011A and ATTRS_7F04011B.
     */
    public static final int[] ATTRS_7F040119 = new int[]{2130968857, 2130968860};
    public static final int ATTRS_7F040119_INDEX_0 = 0;
    public static final int ATTRS_7F040119_INDEX_1 = 1;

    /**
     * Three ids, each named by a constant. The middle id, 2130969584, is also the only id of
     * ATTRS_7F0403F0, where its index is 0 rather than 1.
     */
    public static final int[] ATTRS_7F04011A = new int[]{2130968858, 2130969584, 2130969892};
    public static final int ATTRS_7F04011A_INDEX_0 = 0;
    public static final int ATTRS_7F04011A_INDEX_1 = 1;
    public static final int ATTRS_7F04011A_INDEX_2 = 2;

    /**
     * Twenty-four ids, all named by constants 0 to 23. For example, INDEX_18 selects 2130970180,
     * which also appears in ATTRS_7F040053_OF_29.
     */
    public static final int[] ATTRS_7F040128 = new int[]{2130968872, 2130968873, 2130968874, 2130968964, 2130969091,
            2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969106, 2130969179,
            2130969608, 2130969873, 2130969875, 2130970044, 2130970180, 2130970182, 2130970183, 2130970190, 2130970193,
            2130970197};
    public static final int ATTRS_7F040128_INDEX_0 = 0;
    public static final int ATTRS_7F040128_INDEX_1 = 1;
    public static final int ATTRS_7F040128_INDEX_2 = 2;
    public static final int ATTRS_7F040128_INDEX_3 = 3;
    public static final int ATTRS_7F040128_INDEX_4 = 4;
    public static final int ATTRS_7F040128_INDEX_5 = 5;
    public static final int ATTRS_7F040128_INDEX_6 = 6;
    public static final int ATTRS_7F040128_INDEX_7 = 7;
    public static final int ATTRS_7F040128_INDEX_8 = 8;
    public static final int ATTRS_7F040128_INDEX_9 = 9;
    public static final int ATTRS_7F040128_INDEX_10 = 10;
    public static final int ATTRS_7F040128_INDEX_11 = 11;
    public static final int ATTRS_7F040128_INDEX_12 = 12;
    public static final int ATTRS_7F040128_INDEX_13 = 13;
    public static final int ATTRS_7F040128_INDEX_14 = 14;
    public static final int ATTRS_7F040128_INDEX_15 = 15;
    public static final int ATTRS_7F040128_INDEX_16 = 16;
    public static final int ATTRS_7F040128_INDEX_17 = 17;
    public static final int ATTRS_7F040128_INDEX_18 = 18;
    public static final int ATTRS_7F040128_INDEX_19 = 19;
    public static final int ATTRS_7F040128_INDEX_20 = 20;
    public static final int ATTRS_7F040128_INDEX_21 = 21;
    public static final int ATTRS_7F040128_INDEX_22 = 22;
    public static final int ATTRS_7F040128_INDEX_23 = 23;

    /**
     * Two consecutive ids, 2130969434 and 2130969435, each with its own constant.
     */
    public static final int[] ATTRS_7F04035A = new int[]{2130969434, 2130969435};
    public static final int ATTRS_7F04035A_INDEX_0 = 0;
    public static final int ATTRS_7F04035A_INDEX_1 = 1;

    /**
     * Five ids that open with 16843173, as does ATTRS_010101A5_OF_2. The OF_5 and OF_2 suffixes
     * are their counts and the only part of the names that differs.
     */
    public static final int[] ATTRS_010101A5_OF_5 = new int[]{16843173, 16843551, 16844359, 2130968631, 2130969415};

    /**
     * Four ids. The first three, 16843015, 2130968730 and 2130968740, also appear in
     * ATTRS_01010107_OF_11, but 2130968741 does not.
     */
    public static final int[] ATTRS_01010107_OF_4 = new int[]{16843015, 2130968730, 2130968740, 2130968741};

    /**
     * Identical to ATTRS_010100C4_OF_111 except that it lacks 16843189, 16843190 and 2130969014
     * and ends with an added 2130970254. That gives 111 − 3 + 1 = 109 ids, matching the suffix.
     */
    public static final int[] ATTRS_010100C4_OF_109 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997,
            16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130968638, 2130968688, 2130968689, 2130968690, 2130968810, 2130968947, 2130969036,
            2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154,
            2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969161, 2130969162, 2130969163,
            2130969164, 2130969165, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441,
            2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449,
            2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457,
            2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465,
            2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473,
            2130969474, 2130969475, 2130969476, 2130969477, 2130969479, 2130969480, 2130969484, 2130969485,
            2130969486, 2130969487, 2130969488, 2130969489, 2130969659, 2130969660, 2130969753, 2130969779,
            2130970223, 2130970225, 2130970254};

    /**
     * Ninety ids that share the opening id 16842948 and the long run from 2130969436 with
     * ATTRS_010100C4_OF_109 and ATTRS_010100C4_OF_111. It also holds ids those two lack, such as
     * 16842965 to 16842969, 2130968944, 2130969427 and a final 2130969496.
     */
    public static final int[] ATTRS_010100C4_OF_90 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968,
            16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968688,
            2130968689, 2130968690, 2130968810, 2130968944, 2130968947, 2130969147, 2130969148, 2130969149,
            2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
            2130969158, 2130969159, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969427,
            2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443,
            2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451,
            2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459,
            2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467,
            2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475,
            2130969476, 2130969477, 2130969479, 2130969480, 2130969484, 2130969485, 2130969486, 2130969487,
            2130969488, 2130969489, 2130969496};

    /**
     * Two ids. The first, 2130968949, is one above 2130968948, the first id of ATTRS_7F040174.
     */
    public static final int[] ATTRS_7F040175 = new int[]{2130968949, 2130969784};

    /**
     * Positions 13 and 14 hold 16843189 and 16843190, so ids after 16843072 sit two places later
     * here than in ATTRS_010100C4_OF_109, and three places later once 2130969014 is passed. For
     * example, 16843551 is at position 13 there and 15 here, and 2130969036 moves from 33 to 36.
     */
    public static final int[] ATTRS_010100C4_OF_111 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997,
            16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190,
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843701, 16843702, 16843770, 16843840, 2130968638, 2130968688, 2130968689, 2130968690, 2130968810,
            2130968947, 2130969014, 2130969036, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
            2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
            2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969436, 2130969437, 2130969438,
            2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446,
            2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454,
            2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462,
            2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470,
            2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969479,
            2130969480, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969659,
            2130969660, 2130969753, 2130969779, 2130970223, 2130970225};

    /**
     * Two ids, 2130969414 and 2130970042, with no position constants.
     */
    public static final int[] ATTRS_7F040346 = new int[]{2130969414, 2130970042};

    /**
     * Seven ids: 16842931, then the run 2130969431 to 2130969433, then 2130969478, then the pair
     * 2130969490 and 2130969491.
     */
    public static final int[] ATTRS_010100B3_OF_7 = new int[]{16842931, 2130969431, 2130969432, 2130969433, 2130969478,
            2130969490, 2130969491};

    /**
     * Nine ids: 2130968647, the run 2130968990 to 2130968995, then 2130968997 and 2130968998. The
     * skipped 2130968996 appears instead in ATTRS_7F040053_OF_29.
     */
    public static final int[] ATTRS_7F040047 = new int[]{2130968647, 2130968990, 2130968991, 2130968992, 2130968993,
            2130968994, 2130968995, 2130968997, 2130968998};

    /**
     * Eight ascending ids, starting with the adjacent pair 2130968645 and 2130968646, with no
     * position constants.
     */
    public static final int[] ATTRS_7F040045 = new int[]{2130968645, 2130968646, 2130968685, 2130968880, 2130969041,
            2130969318, 2130969995, 2130970155};

    /**
     * A single id, 2130969056, that recurs in many larger sets here. For example, it is at
     * position 3 of ATTRS_010100D4_OF_9 and position 1 of ATTRS_7F04005C.
     */
    public static final int[] ATTRS_7F0401E0 = new int[]{2130969056};

    /**
     * Seven ids. It includes 2130969335 and 2130969935, which also appear in ATTRS_0101000E_OF_17
     * and ATTRS_01010034_OF_42.
     */
    public static final int[] ATTRS_7F040127 = new int[]{2130968871, 2130969056, 2130969099, 2130969100, 2130969335,
            2130969935, 2130969952};

    /**
     * Two consecutive ids, each named by a constant. ATTRS_7F040073_OF_1 holds only the first of
     * them, so the count suffix is what separates the names, and index 0 picks 2130968691 in both.
     */
    public static final int[] ATTRS_7F040073_OF_2 = new int[]{2130968691, 2130968692};
    public static final int ATTRS_7F040073_OF_2_INDEX_0 = 0;
    public static final int ATTRS_7F040073_OF_2_INDEX_1 = 1;

    /**
     * Seventeen ids. Positions 1 and 2 hold the adjacent pair 2130968668 and 2130968669, which
     * also sits at positions 6 and 7 of ATTRS_010100D4_OF_22 and at positions 1 and 2 of
     * ATTRS_010100D4_OF_3.
     */
    public static final int[] ATTRS_0101000E_OF_17 = new int[]{16842766, 2130968668, 2130968669, 2130968703, 2130969056,
            2130969075, 2130969114, 2130969115, 2130969335, 2130969349, 2130969606, 2130969801, 2130969862, 2130969894,
            2130969902, 2130969935, 2130970242};
    /**
     * The constants cover positions 0 to 12, 15 and 16. Positions 13 and 14 hold 2130969894 and
     * 2130969902 and have no constants. For example, INDEX_15 selects 2130969935.
     */
    public static final int ATTRS_0101000E_OF_17_INDEX_0 = 0;
    public static final int ATTRS_0101000E_OF_17_INDEX_1 = 1;
    public static final int ATTRS_0101000E_OF_17_INDEX_2 = 2;
    public static final int ATTRS_0101000E_OF_17_INDEX_3 = 3;
    public static final int ATTRS_0101000E_OF_17_INDEX_4 = 4;
    public static final int ATTRS_0101000E_OF_17_INDEX_5 = 5;
    public static final int ATTRS_0101000E_OF_17_INDEX_6 = 6;
    public static final int ATTRS_0101000E_OF_17_INDEX_7 = 7;
    public static final int ATTRS_0101000E_OF_17_INDEX_8 = 8;
    public static final int ATTRS_0101000E_OF_17_INDEX_9 = 9;
    public static final int ATTRS_0101000E_OF_17_INDEX_10 = 10;
    public static final int ATTRS_0101000E_OF_17_INDEX_11 = 11;
    public static final int ATTRS_0101000E_OF_17_INDEX_12 = 12;
    public static final int ATTRS_0101000E_OF_17_INDEX_15 = 15;
    public static final int ATTRS_0101000E_OF_17_INDEX_16 = 16;

    /**
     * A one-id array whose single constant, 0, picks 2130968691, the same id that index 0 picks in
     * ATTRS_7F040073_OF_2.
     */
    public static final int[] ATTRS_7F040073_OF_1 = new int[]{2130968691};
    public static final int ATTRS_7F040073_OF_1_INDEX_0 = 0;

    /**
     * Two ids, 2130969402 and 2130969510, each named by a constant.
     */
    public static final int[] ATTRS_7F04033A = new int[]{2130969402, 2130969510};
    public static final int ATTRS_7F04033A_INDEX_0 = 0;
    public static final int ATTRS_7F04033A_INDEX_1 = 1;

    /**
     * Seven consecutive ids, 2130969168 through 2130969174, with no position constants.
     */
    public static final int[] ATTRS_7F040250 = new int[]{2130969168, 2130969169, 2130969170, 2130969171, 2130969172,
            2130969173, 2130969174};

    /**
     * Ten ids: five from the smaller range, then 2130969166, the run 2130969176 to 2130969178, and
     * 2130970230. Its 2130969177 also appears in ATTRS_01010095 and ATTRS_01010034_OF_22.
     */
    public static final int[] ATTRS_01010532 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969166,
            2130969176, 2130969177, 2130969178, 2130970230};

    /**
     * Three ids, each named by a constant: two from the smaller range, then 2130969181.
     */
    public static final int[] ATTRS_01010109 = new int[]{16843017, 16843264, 2130969181};
    public static final int ATTRS_01010109_INDEX_0 = 0;
    public static final int ATTRS_01010109_INDEX_1 = 1;
    public static final int ATTRS_01010109_INDEX_2 = 2;

    /**
     * Three ids from the smaller range. ATTRS_01010003_OF_2 is this array without its middle id,
     * 16842960, so 16842961 is at position 2 here but at position 1 there.
     */
    public static final int[] ATTRS_01010003_OF_3 = new int[]{16842755, 16842960, 16842961};

    /**
     * Two ids with the same first id as ATTRS_01010003_OF_3; the count suffix tells the names
     * apart.
     */
    public static final int[] ATTRS_01010003_OF_2 = new int[]{16842755, 16842961};

    /**
     * Twelve ids, all from the smaller range, ending with the consecutive run 16844048 to
     * 16844051.
     */
    public static final int[] ATTRS_0101019D = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    /**
     * Two ids: 16843173, shared as the first id with ATTRS_010101A5_OF_5, and 16844052.
     */
    public static final int[] ATTRS_010101A5_OF_2 = new int[]{16843173, 16844052};

    /**
     * Nine ascending ids with no position constants. It includes the consecutive pair 2130969863
     * and 2130969864.
     */
    public static final int[] ATTRS_7F040039 = new int[]{2130968633, 2130968722, 2130968965, 2130968987, 2130969736,
            2130969863, 2130969864, 2130969866, 2130970258};

    /**
     * The same seven ids as positions 14 to 20 of ATTRS_0101011F_OF_24, in a separate array with
     * no constants. Here 2130969553 is at position 0 rather than 14.
     */
    public static final int[] ATTRS_7F0403D1 = new int[]{2130969553, 2130969554, 2130969555, 2130969738, 2130969740,
            2130969741, 2130969744};

    /**
     * Eighteen ids. Positions 1 to 11 hold exactly the eleven ids of ATTRS_01010320, in the same
     * order.
     */
    public static final int[] ATTRS_0101031F_OF_18 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968989, 2130969182, 2130969659,
            2130969661, 2130970223, 2130970225};

    /**
     * Twenty ids: ATTRS_0101031F_OF_18 without 16843552 and 16843553, plus the four trailing ids
     * 2130970260 to 2130970263. It has the same first id and length as ATTRS_0101031F_TO_7F040696,
     * so the names differ only by their _TO_ part.
     */
    public static final int[] ATTRS_0101031F_TO_7F040697 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130968989, 2130969182, 2130969659, 2130969661,
            2130970223, 2130970225, 2130970260, 2130970261, 2130970262, 2130970263};

    /**
     * Twelve ids with no position constants. It shares 2130968989, 2130969182 and 2130969661 with
     * ATTRS_0101031F_OF_18.
     */
    public static final int[] ATTRS_7F04019D = new int[]{2130968989, 2130969036, 2130969182, 2130969412, 2130969661,
            2130969753, 2130969755, 2130969756, 2130969757, 2130969758, 2130969963, 2130970223};

    /**
     * Same as ATTRS_0101031F_TO_7F040697 except for the trailing run, 2130970259 to 2130970262
     * instead of 2130970260 to 2130970263. The last ids are one apart, just as the name suffixes
     * 696 and 697 are.
     */
    public static final int[] ATTRS_0101031F_TO_7F040696 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130968989, 2130969182, 2130969659, 2130969661,
            2130970223, 2130970225, 2130970259, 2130970260, 2130970261, 2130970262};

    /**
     * Ten ids, starting with 2130969182 and 2130969661, which also appear in ATTRS_0101031F_OF_18.
     * It ends with the run 2130970227 to 2130970229.
     */
    public static final int[] ATTRS_7F04025E = new int[]{2130969182, 2130969661, 2130969662, 2130969663, 2130969729,
            2130969731, 2130969732, 2130970227, 2130970228, 2130970229};

    /**
     * Sixty-seven ids. Unlike ATTRS_010100C4_OF_90, _OF_109 and _OF_111, its run from 2130969436
     * skips 2130969467. It ends with four ids those sets lack, 2130969605 to 2130969620.
     */
    public static final int[] ATTRS_010100C4_OF_67 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843701, 16843702, 2130968688, 2130968689, 2130968690, 2130968810, 2130968947,
            2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443,
            2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451,
            2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459,
            2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969468,
            2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476,
            2130969477, 2130969479, 2130969480, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488,
            2130969489, 2130969605, 2130969610, 2130969616, 2130969620};

    /**
     * Nine ids. Its first id, 16842927, also opens ATTRS_010100AF_OF_30, so the count suffix
     * separates the two names.
     */
    public static final int[] ATTRS_010100AF_OF_9 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048,
            2130969020, 2130969028, 2130969611, 2130969933};

    /**
     * Four ids from the smaller range: 16842931, the adjacent pair 16842996 and 16842997, and
     * 16843137.
     */
    public static final int[] ATTRS_010100B3_OF_4 = new int[]{16842931, 16842996, 16842997, 16843137};

    /**
     * Two ids, 2130969363 and 2130969367, each named by a constant.
     */
    public static final int[] ATTRS_7F040313 = new int[]{2130969363, 2130969367};
    public static final int ATTRS_7F040313_INDEX_0 = 0;
    public static final int ATTRS_7F040313_INDEX_1 = 1;

    /**
     * Two consecutive ids, 16843436 and 16843437, with no position constants.
     */
    public static final int[] ATTRS_010102AC = new int[]{16843436, 16843437};

    /**
     * Four consecutive ids, 2130968661 to 2130968664, each with a constant equal to its position.
     */
    public static final int[] ATTRS_7F040055 = new int[]{2130968661, 2130968662, 2130968663, 2130968664};
    public static final int ATTRS_7F040055_INDEX_0 = 0;
    public static final int ATTRS_7F040055_INDEX_1 = 1;
    public static final int ATTRS_7F040055_INDEX_2 = 2;
    public static final int ATTRS_7F040055_INDEX_3 = 3;

    /**
     * Six consecutive ids, 2130969556 to 2130969561. The run starts one above 2130969555, the last
     * id of the run at the start of ATTRS_7F0403D1.
     */
    public static final int[] ATTRS_7F0403D4 = new int[]{2130969556, 2130969557, 2130969558, 2130969559, 2130969560,
            2130969561};

    /**
     * Six ids, each named by a constant. The first id, 16843296, also appears in
     * ATTRS_01010034_OF_27.
     */
    public static final int[] ATTRS_01010220 = new int[]{16843296, 16843916, 2130969956, 2130969957, 2130969958,
            2130969959};
    public static final int ATTRS_01010220_INDEX_0 = 0;
    public static final int ATTRS_01010220_INDEX_1 = 1;
    public static final int ATTRS_01010220_INDEX_2 = 2;
    public static final int ATTRS_01010220_INDEX_3 = 3;
    public static final int ATTRS_01010220_INDEX_4 = 4;
    public static final int ATTRS_01010220_INDEX_5 = 5;

    /**
     * Twenty-two ids. Positions 1 to 4 hold 16843191 to 16843194, the same ids as positions 0 to 3
     * of ATTRS_010101B7.
     */
    public static final int[] ATTRS_010100D4_OF_22 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194,
            16843237, 2130968668, 2130968669, 2130968975, 2130969056, 2130969350, 2130969352, 2130969353, 2130969354,
            2130969356, 2130969357, 2130969862, 2130969894, 2130969902, 2130970045, 2130970046, 2130970195};
    /**
     * The constants cover positions 0 to 16 and 19 to 21. Positions 17 and 18 hold 2130969894 and
     * 2130969902 and have no constants. For example, INDEX_19 selects 2130970045.
     */
    public static final int ATTRS_010100D4_OF_22_INDEX_0 = 0;
    public static final int ATTRS_010100D4_OF_22_INDEX_1 = 1;
    public static final int ATTRS_010100D4_OF_22_INDEX_2 = 2;
    public static final int ATTRS_010100D4_OF_22_INDEX_3 = 3;
    public static final int ATTRS_010100D4_OF_22_INDEX_4 = 4;
    public static final int ATTRS_010100D4_OF_22_INDEX_5 = 5;
    public static final int ATTRS_010100D4_OF_22_INDEX_6 = 6;
    public static final int ATTRS_010100D4_OF_22_INDEX_7 = 7;
    public static final int ATTRS_010100D4_OF_22_INDEX_8 = 8;
    public static final int ATTRS_010100D4_OF_22_INDEX_9 = 9;
    public static final int ATTRS_010100D4_OF_22_INDEX_10 = 10;
    public static final int ATTRS_010100D4_OF_22_INDEX_11 = 11;
    public static final int ATTRS_010100D4_OF_22_INDEX_12 = 12;
    public static final int ATTRS_010100D4_OF_22_INDEX_13 = 13;
    public static final int ATTRS_010100D4_OF_22_INDEX_14 = 14;
    public static final int ATTRS_010100D4_OF_22_INDEX_15 = 15;
    public static final int ATTRS_010100D4_OF_22_INDEX_16 = 16;
    public static final int ATTRS_010100D4_OF_22_INDEX_19 = 19;
    public static final int ATTRS_010100D4_OF_22_INDEX_20 = 20;
    public static final int ATTRS_010100D4_OF_22_INDEX_21 = 21;

    /**
     * Four ids, each named by a constant. It opens with 16842766, like the other ATTRS_0101000E
     * arrays.
     */
    public static final int[] ATTRS_0101000E_OF_4 = new int[]{16842766, 2130968816, 2130969891, 2130969962};
    public static final int ATTRS_0101000E_OF_4_INDEX_0 = 0;
    public static final int ATTRS_0101000E_OF_4_INDEX_1 = 1;
    public static final int ATTRS_0101000E_OF_4_INDEX_2 = 2;
    public static final int ATTRS_0101000E_OF_4_INDEX_3 = 3;

    /**
     * Ten ids: 16843277, the run 2130969001 to 2130969004, then 2130969723, 2130969810 and the run
     * 2130970284 to 2130970286.
     */
    public static final int[] ATTRS_0101020D = new int[]{16843277, 2130969001, 2130969002, 2130969003, 2130969004,
            2130969723, 2130969810, 2130970284, 2130970285, 2130970286};
    /**
     * The constants cover positions 1 to 4 and 6 to 9. Position 0 (16843277) and position 5
     * (2130969723) have none. For example, INDEX_6 selects 2130969810.
     */
    public static final int ATTRS_0101020D_INDEX_1 = 1;
    public static final int ATTRS_0101020D_INDEX_2 = 2;
    public static final int ATTRS_0101020D_INDEX_3 = 3;
    public static final int ATTRS_0101020D_INDEX_4 = 4;
    public static final int ATTRS_0101020D_INDEX_6 = 6;
    public static final int ATTRS_0101020D_INDEX_7 = 7;
    public static final int ATTRS_0101020D_INDEX_8 = 8;
    public static final int ATTRS_0101020D_INDEX_9 = 9;

    /**
     * Ten ids, each named by a constant 0 to 9. Positions 0 to 3 hold the run 16843191 to
     * 16843194.
     */
    public static final int[] ATTRS_010101B7 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969383, 2130969395,
            2130969396, 2130969403, 2130969404, 2130969408};
    public static final int ATTRS_010101B7_INDEX_0 = 0;
    public static final int ATTRS_010101B7_INDEX_1 = 1;
    public static final int ATTRS_010101B7_INDEX_2 = 2;
    public static final int ATTRS_010101B7_INDEX_3 = 3;
    public static final int ATTRS_010101B7_INDEX_4 = 4;
    public static final int ATTRS_010101B7_INDEX_5 = 5;
    public static final int ATTRS_010101B7_INDEX_6 = 6;
    public static final int ATTRS_010101B7_INDEX_7 = 7;
    public static final int ATTRS_010101B7_INDEX_8 = 8;
    public static final int ATTRS_010101B7_INDEX_9 = 9;

    /**
     * Thirteen ids with no position constants. It ends with the pair 2130969894 and 2130969902,
     * then 2130970036, 2130970045 and 2130970046.
     */
    public static final int[] ATTRS_010101E5 = new int[]{16843237, 2130968753, 2130968818, 2130968820, 2130968821,
            2130968822, 2130968823, 2130969862, 2130969894, 2130969902, 2130970036, 2130970045, 2130970046};

    /**
     * Eleven ids that open with the same three as ATTRS_01010107_OF_4.
     */
    public static final int[] ATTRS_01010107_OF_11 = new int[]{16843015, 2130968730, 2130968732, 2130968734, 2130968735,
            2130968740, 2130968808, 2130968825, 2130969077, 2130969084, 2130970244};
    /**
     * The constants skip position 5, which holds 2130968740. That id and 2130970244, at position
     * 10, are the two ids of ATTRS_7F0400A4, where they sit at positions 0 and 1.
     */
    public static final int ATTRS_01010107_OF_11_INDEX_0 = 0;
    public static final int ATTRS_01010107_OF_11_INDEX_1 = 1;
    public static final int ATTRS_01010107_OF_11_INDEX_2 = 2;
    public static final int ATTRS_01010107_OF_11_INDEX_3 = 3;
    public static final int ATTRS_01010107_OF_11_INDEX_4 = 4;
    public static final int ATTRS_01010107_OF_11_INDEX_6 = 6;
    public static final int ATTRS_01010107_OF_11_INDEX_7 = 7;
    public static final int ATTRS_01010107_OF_11_INDEX_8 = 8;
    public static final int ATTRS_01010107_OF_11_INDEX_9 = 9;
    public static final int ATTRS_01010107_OF_11_INDEX_10 = 10;

    /**
     * Two consecutive ids, 2130970037 and 2130970038, which fall in the gap inside ATTRS_7F0405B2.
     */
    public static final int[] ATTRS_7F0405B5 = new int[]{2130970037, 2130970038};

    /**
     * Five ids. 2130969026 and 2130969027 also sit at positions 5 and 6 of ATTRS_010100B3_OF_35.
     */
    public static final int[] ATTRS_7F0401BD = new int[]{2130969021, 2130969026, 2130969027, 2130969029, 2130969420};

    /**
     * Two ids, each named by a constant. 2130970244 alone also forms ATTRS_7F040684.
     */
    public static final int[] ATTRS_7F0400A4 = new int[]{2130968740, 2130970244};
    public static final int ATTRS_7F0400A4_INDEX_0 = 0;
    public static final int ATTRS_7F0400A4_INDEX_1 = 1;

    /**
     * The adjacent pair 2130969894 and 2130969902, which recurs in many larger sets here. This
     * array gives them constants 0 and 1.
     */
    public static final int[] ATTRS_7F040526 = new int[]{2130969894, 2130969902};
    public static final int ATTRS_7F040526_INDEX_0 = 0;
    public static final int ATTRS_7F040526_INDEX_1 = 1;

    /**
     * Six ids in two consecutive runs of three: 2130970158 to 2130970160 and 2130970215 to
     * 2130970217.
     */
    public static final int[] ATTRS_7F04062E = new int[]{2130970158, 2130970159, 2130970160, 2130970215, 2130970216,
            2130970217};

    /**
     * Three ids that differ from ATTRS_01010034_TO_7F0403A5 only at position 0 (16843958 here,
     * 16842804 there). Indexes 1 and 2 therefore pick 16844159 and 2130969509 from either array.
     */
    public static final int[] ATTRS_010104B6 = new int[]{16843958, 16844159, 2130969509};
    public static final int ATTRS_010104B6_INDEX_0 = 0;
    public static final int ATTRS_010104B6_INDEX_1 = 1;
    public static final int ATTRS_010104B6_INDEX_2 = 2;

    /**
     * Three ids. It has the same first id and length as ATTRS_01010034_TO_7F0401F2, and only the
     * _TO_ part separates the two names.
     */
    public static final int[] ATTRS_01010034_TO_7F0403A5 = new int[]{16842804, 16844159, 2130969509};
    public static final int ATTRS_01010034_TO_7F0403A5_INDEX_0 = 0;
    public static final int ATTRS_01010034_TO_7F0403A5_INDEX_1 = 1;
    public static final int ATTRS_01010034_TO_7F0403A5_INDEX_2 = 2;

    /**
     * Two ids: 2130968859, the last of the four consecutive first ids noted at ATTRS_7F040119, and
     * 2130969413.
     */
    public static final int[] ATTRS_7F04011B = new int[]{2130968859, 2130969413};

    /**
     * Five ids, each named by a constant 0 to 4.
     */
    public static final int[] ATTRS_7F0403B9 = new int[]{2130969529, 2130969531, 2130969717, 2130970054, 2130970181};
    public static final int ATTRS_7F0403B9_INDEX_0 = 0;
    public static final int ATTRS_7F0403B9_INDEX_1 = 1;
    public static final int ATTRS_7F0403B9_INDEX_2 = 2;
    public static final int ATTRS_7F0403B9_INDEX_3 = 3;
    public static final int ATTRS_7F0403B9_INDEX_4 = 4;

    /**
     * Six ids from the smaller range. Five of them, all except 16843232, also appear in
     * ATTRS_01010002_OF_23.
     */
    public static final int[] ATTRS_0101000E_OF_6 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231,
            16843232};

    /**
     * Twenty-three ids: thirteen from the smaller range followed by ten from the larger one.
     */
    public static final int[] ATTRS_01010002_OF_23 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156,
            16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968590, 2130968610,
            2130968612, 2130968632, 2130968950, 2130969356, 2130969357, 2130969727, 2130969928, 2130970204};

    /**
     * Nine ids: 16842926, the run 16843052 to 16843057, then 2130969800 and 2130970047.
     */
    public static final int[] ATTRS_010100AE = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969800, 2130970047};

    /**
     * Six consecutive ids, 2130969621 to 2130969626, with no position constants.
     */
    public static final int[] ATTRS_7F040415 = new int[]{2130969621, 2130969622, 2130969623, 2130969624, 2130969625,
            2130969626};

    /**
     * Six ids. 2130968638, 2130969036, 2130969660, 2130969753 and 2130970223 also appear in
     * ATTRS_010100C4_OF_111.
     */
    public static final int[] ATTRS_7F04003E = new int[]{2130968638, 2130969036, 2130969658, 2130969660, 2130969753,
            2130970223};

    /**
     * Two ids, 2130969730 and 2130969733, with no position constants.
     */
    public static final int[] ATTRS_7F040482 = new int[]{2130969730, 2130969733};

    /**
     * Six ids. Its 2130969427 also appears in ATTRS_010100C4_OF_90.
     */
    public static final int[] ATTRS_7F040042 = new int[]{2130968642, 2130968988, 2130969427, 2130969627, 2130969659,
            2130969936};

    /**
     * Two ids. The second, 2130969428, also appears in ATTRS_010100D0_OF_11.
     */
    public static final int[] ATTRS_7F0401AD = new int[]{2130969005, 2130969428};

    /**
     * Three consecutive ids, 2130970100 to 2130970102, with no position constants.
     */
    public static final int[] ATTRS_7F0405F4 = new int[]{2130970100, 2130970101, 2130970102};

    /**
     * Five ids, each named by a constant. Its 16843173 also opens ATTRS_010101A5_OF_5 and
     * ATTRS_010101A5_OF_2.
     */
    public static final int[] ATTRS_01010155 = new int[]{16843093, 16843097, 16843173, 2130969552, 2130969894};
    public static final int ATTRS_01010155_INDEX_0 = 0;
    public static final int ATTRS_01010155_INDEX_1 = 1;
    public static final int ATTRS_01010155_INDEX_2 = 2;
    public static final int ATTRS_01010155_INDEX_3 = 3;
    public static final int ATTRS_01010155_INDEX_4 = 4;

    /**
     * Fourteen ids, each named by a constant 0 to 13. For example, INDEX_1 selects 2130969056.
     */
    public static final int[] ATTRS_7F04005C = new int[]{2130968668, 2130969056, 2130969381, 2130969382, 2130969387,
            2130969388, 2130969392, 2130969393, 2130969394, 2130969406, 2130969407, 2130969408, 2130969418,
            2130969612};
    public static final int ATTRS_7F04005C_INDEX_0 = 0;
    public static final int ATTRS_7F04005C_INDEX_1 = 1;
    public static final int ATTRS_7F04005C_INDEX_2 = 2;
    public static final int ATTRS_7F04005C_INDEX_3 = 3;
    public static final int ATTRS_7F04005C_INDEX_4 = 4;
    public static final int ATTRS_7F04005C_INDEX_5 = 5;
    public static final int ATTRS_7F04005C_INDEX_6 = 6;
    public static final int ATTRS_7F04005C_INDEX_7 = 7;
    public static final int ATTRS_7F04005C_INDEX_8 = 8;
    public static final int ATTRS_7F04005C_INDEX_9 = 9;
    public static final int ATTRS_7F04005C_INDEX_10 = 10;
    public static final int ATTRS_7F04005C_INDEX_11 = 11;
    public static final int ATTRS_7F04005C_INDEX_12 = 12;
    public static final int ATTRS_7F04005C_INDEX_13 = 13;

    /**
     * Five ascending ids with no position constants.
     */
    public static final int[] ATTRS_7F0402F0 = new int[]{2130969328, 2130969390, 2130969614, 2130969738, 2130969744};

    /**
     * Thirty-five ids, from 16842931 up to 2130970205, with long near-consecutive runs in the
     * middle.
     */
    public static final int[] ATTRS_010100B3_OF_35 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968706,
            2130969026, 2130969027, 2130969047, 2130969056, 2130969328, 2130969382, 2130969384, 2130969386, 2130969387,
            2130969388, 2130969389, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399,
            2130969400, 2130969401, 2130969405, 2130969408, 2130969409, 2130969612, 2130969894, 2130969902,
            2130970048, 2130970049, 2130970050, 2130970051, 2130970205};
    /**
     * The constants cover positions 0 to 27 and 30 to 34. Positions 28 and 29 hold 2130969894 and
     * 2130969902 and have no constants. INDEX_34 selects the last id, 2130970205.
     */
    public static final int ATTRS_010100B3_OF_35_INDEX_0 = 0;
    public static final int ATTRS_010100B3_OF_35_INDEX_1 = 1;
    public static final int ATTRS_010100B3_OF_35_INDEX_2 = 2;
    public static final int ATTRS_010100B3_OF_35_INDEX_3 = 3;
    public static final int ATTRS_010100B3_OF_35_INDEX_4 = 4;
    public static final int ATTRS_010100B3_OF_35_INDEX_5 = 5;
    public static final int ATTRS_010100B3_OF_35_INDEX_6 = 6;
    public static final int ATTRS_010100B3_OF_35_INDEX_7 = 7;
    public static final int ATTRS_010100B3_OF_35_INDEX_8 = 8;
    public static final int ATTRS_010100B3_OF_35_INDEX_9 = 9;
    public static final int ATTRS_010100B3_OF_35_INDEX_10 = 10;
    public static final int ATTRS_010100B3_OF_35_INDEX_11 = 11;
    public static final int ATTRS_010100B3_OF_35_INDEX_12 = 12;
    public static final int ATTRS_010100B3_OF_35_INDEX_13 = 13;
    public static final int ATTRS_010100B3_OF_35_INDEX_14 = 14;
    public static final int ATTRS_010100B3_OF_35_INDEX_15 = 15;
    public static final int ATTRS_010100B3_OF_35_INDEX_16 = 16;
    public static final int ATTRS_010100B3_OF_35_INDEX_17 = 17;
    public static final int ATTRS_010100B3_OF_35_INDEX_18 = 18;
    public static final int ATTRS_010100B3_OF_35_INDEX_19 = 19;
    public static final int ATTRS_010100B3_OF_35_INDEX_20 = 20;
    public static final int ATTRS_010100B3_OF_35_INDEX_21 = 21;
    public static final int ATTRS_010100B3_OF_35_INDEX_22 = 22;
    public static final int ATTRS_010100B3_OF_35_INDEX_23 = 23;
    public static final int ATTRS_010100B3_OF_35_INDEX_24 = 24;
    public static final int ATTRS_010100B3_OF_35_INDEX_25 = 25;
    public static final int ATTRS_010100B3_OF_35_INDEX_26 = 26;
    public static final int ATTRS_010100B3_OF_35_INDEX_27 = 27;
    public static final int ATTRS_010100B3_OF_35_INDEX_30 = 30;
    public static final int ATTRS_010100B3_OF_35_INDEX_31 = 31;
    public static final int ATTRS_010100B3_OF_35_INDEX_32 = 32;
    public static final int ATTRS_010100B3_OF_35_INDEX_33 = 33;
    public static final int ATTRS_010100B3_OF_35_INDEX_34 = 34;

    /**
     * Two ids: 2130968856, the first of the four consecutive first ids noted at ATTRS_7F040119,
     * and 2130970098.
     */
    public static final int[] ATTRS_7F040118 = new int[]{2130968856, 2130970098};

    /**
     * Twelve ids, ending with the consecutive run 2130970206 to 2130970208.
     */
    public static final int[] ATTRS_7F0401C7 = new int[]{2130969031, 2130969033, 2130969034, 2130969508, 2130969601,
            2130969609, 2130969664, 2130969721, 2130969734, 2130970206, 2130970207, 2130970208};

    /**
     * Three ids. Its 16843126 also appears in ATTRS_010100B2.
     */
    public static final int[] ATTRS_01010176 = new int[]{16843126, 16843465, 2130969735};

    /**
     * A one-id array holding 2130970033, one below the first id of ATTRS_7F0405B2.
     */
    public static final int[] ATTRS_7F0405B1 = new int[]{2130970033};

    /**
     * Five ids, all of which also appear in ATTRS_010100C4_OF_109, though at other positions.
     */
    public static final int[] ATTRS_010100DC = new int[]{16842972, 16843551, 2130969467, 2130969659, 2130970254};

    /**
     * A one-id array whose constant 0 picks 2130969584, the id at position 1 of ATTRS_7F04011A.
     */
    public static final int[] ATTRS_7F0403F0 = new int[]{2130969584};
    public static final int ATTRS_7F0403F0_INDEX_0 = 0;

    /**
     * Two ids, 2130969618 and 2130970249, with no position constants.
     */
    public static final int[] ATTRS_7F040412 = new int[]{2130969618, 2130970249};

    /**
     * Two ids, 2130969737 and 2130969743, with no position constants.
     */
    public static final int[] ATTRS_7F040489 = new int[]{2130969737, 2130969743};

    /**
     * Twelve ids with the same first id, 16842948, as the other ATTRS_010100C4 arrays. Positions 3
     * to 7 hold the run 2130969117 to 2130969121.
     */
    public static final int[] ATTRS_010100C4_OF_12 = new int[]{16842948, 16842987, 16842993, 2130969117, 2130969118,
            2130969119, 2130969120, 2130969121, 2130969429, 2130969854, 2130969994, 2130970023};

    /**
     * A one-id array; its constant 0 picks 2130969371.
     */
    public static final int[] ATTRS_7F04031B = new int[]{2130969371};
    public static final int ATTRS_7F04031B_INDEX_0 = 0;

    /**
     * A one-id array; its constant 0 picks 2130968698.
     */
    public static final int[] ATTRS_7F04007A = new int[]{2130968698};
    public static final int ATTRS_7F04007A_INDEX_0 = 0;

    /**
     * Twelve ids. It shares 16843087 and 16843088 at positions 1 and 2 with ATTRS_01010034_OF_27,
     * where they sit at positions 3 and 4.
     */
    public static final int[] ATTRS_01010034_OF_12 = new int[]{16842804, 16843087, 16843088, 2130969006, 2130969009,
            2130969056, 2130969180, 2130969336, 2130969717, 2130970045, 2130970046, 2130970179};

    /**
     * Twenty-seven ids, with seven from the smaller range at the front.
     */
    public static final int[] ATTRS_01010034_OF_27 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088,
            16843296, 16843364, 2130968636, 2130968637, 2130968651, 2130968861, 2130968942, 2130969008, 2130969321,
            2130969328, 2130969336, 2130969358, 2130969426, 2130969806, 2130969807, 2130969881, 2130969882,
            2130969883, 2130970052, 2130970061, 2130970243, 2130970255};

    /**
     * Ten ids, each named by a constant: 2130968970 to 2130968974, then 2130968976 to 2130968980.
     * The skipped 2130968975 sits at position 8 of ATTRS_010100D4_OF_22.
     */
    public static final int[] ATTRS_7F04018A = new int[]{2130968970, 2130968971, 2130968972, 2130968973, 2130968974,
            2130968976, 2130968977, 2130968978, 2130968979, 2130968980};
    public static final int ATTRS_7F04018A_INDEX_0 = 0;
    public static final int ATTRS_7F04018A_INDEX_1 = 1;
    public static final int ATTRS_7F04018A_INDEX_2 = 2;
    public static final int ATTRS_7F04018A_INDEX_3 = 3;
    public static final int ATTRS_7F04018A_INDEX_4 = 4;
    public static final int ATTRS_7F04018A_INDEX_5 = 5;
    public static final int ATTRS_7F04018A_INDEX_6 = 6;
    public static final int ATTRS_7F04018A_INDEX_7 = 7;
    public static final int ATTRS_7F04018A_INDEX_8 = 8;
    public static final int ATTRS_7F04018A_INDEX_9 = 9;

    /**
     * Eleven ids: the run 2130968957 to 2130968963, then 2130969894, 2130969902, 2130970045 and
     * 2130970046.
     */
    public static final int[] ATTRS_7F04017D = new int[]{2130968957, 2130968958, 2130968959, 2130968960, 2130968961,
            2130968962, 2130968963, 2130969894, 2130969902, 2130970045, 2130970046};

    /**
     * Eight ids. The first five match the first five of ATTRS_0101011F_OF_24, so indexes 2 to 4
     * pick the same ids in both.
     */
    public static final int[] ATTRS_0101011F_OF_8 = new int[]{16843039, 16843040, 16843840, 2130968668, 2130968693,
            2130968969, 2130969894, 2130969902};
    /**
     * Constants exist only for positions 2 to 6. Positions 0 and 1 (16843039 and 16843040) and
     * position 7 (2130969902) have none. INDEX_6 selects 2130969894.
     */
    public static final int ATTRS_0101011F_OF_8_INDEX_2 = 2;
    public static final int ATTRS_0101011F_OF_8_INDEX_3 = 3;
    public static final int ATTRS_0101011F_OF_8_INDEX_4 = 4;
    public static final int ATTRS_0101011F_OF_8_INDEX_5 = 5;
    public static final int ATTRS_0101011F_OF_8_INDEX_6 = 6;

    /**
     * Twenty-five ids with no position constants. It includes the runs 2130970161 to 2130970163
     * and 2130970211 to 2130970213.
     */
    public static final int[] ATTRS_0101000E_OF_25 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487,
            2130969325, 2130969326, 2130969416, 2130969417, 2130969619, 2130970156, 2130970157, 2130970161, 2130970162,
            2130970163, 2130970167, 2130970168, 2130970169, 2130970173, 2130970174, 2130970175, 2130970211,
            2130970212, 2130970213, 2130970218};

    /**
     * Three consecutive ids, 2130969989 to 2130969991.
     */
    public static final int[] ATTRS_7F040585 = new int[]{2130969989, 2130969990, 2130969991};

    /**
     * Ten ids, each named by a constant 0 to 9. Positions 8 and 9 hold 2130969894 and 2130969902.
     */
    public static final int[] ATTRS_0101011F_OF_10 = new int[]{16843039, 2130968611, 2130968639, 2130968665, 2130968668,
            2130968669, 2130969056, 2130969602, 2130969894, 2130969902};
    public static final int ATTRS_0101011F_OF_10_INDEX_0 = 0;
    public static final int ATTRS_0101011F_OF_10_INDEX_1 = 1;
    public static final int ATTRS_0101011F_OF_10_INDEX_2 = 2;
    public static final int ATTRS_0101011F_OF_10_INDEX_3 = 3;
    public static final int ATTRS_0101011F_OF_10_INDEX_4 = 4;
    public static final int ATTRS_0101011F_OF_10_INDEX_5 = 5;
    public static final int ATTRS_0101011F_OF_10_INDEX_6 = 6;
    public static final int ATTRS_0101011F_OF_10_INDEX_7 = 7;
    public static final int ATTRS_0101011F_OF_10_INDEX_8 = 8;
    public static final int ATTRS_0101011F_OF_10_INDEX_9 = 9;

    /**
     * Five ids, ending with 2130969795, which also appears in ATTRS_7F040053_OF_29.
     */
    public static final int[] ATTRS_010100B2 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969795};

    /**
     * Two ids. The second, 2130968948, is the first id of ATTRS_7F040174, which is the id that the
     * _TO_ part of this name matches.
     */
    public static final int[] ATTRS_010100D0_TO_7F040174 = new int[]{16842960, 2130968948};

    /**
     * The same six ids as ATTRS_0101011C, held in a distinct array.
     */
    public static final int[] ATTRS_0101011C_COPY = new int[]{16843036, 16843156, 16843157, 16843158, 16843532,
            16843533};

    /**
     * A one-id array holding 16843161, the last id of ATTRS_010100D0_TO_01010199.
     */
    public static final int[] ATTRS_01010199_OF_1 = new int[]{16843161};

    /**
     * A one-id array holding 2130969010, with no position constant.
     */
    public static final int[] ATTRS_7F0401B2 = new int[]{2130969010};

    /**
     * Fourteen ids; 16843074 at position 2 is the first id of ATTRS_01010142.
     */
    public static final int[] ATTRS_01010124 = new int[]{16843044, 16843045, 16843074, 2130969938, 2130970002,
            2130970065, 2130970066, 2130970068, 2130970164, 2130970165, 2130970166, 2130970210, 2130970220,
            2130970221};

    /**
     * A one-id array holding 2130970244, which is also the second id of ATTRS_7F0400A4.
     */
    public static final int[] ATTRS_7F040684 = new int[]{2130970244};

    /**
     * Three ids from the smaller range; 16842994 at position 1 also opens ATTRS_010100F2.
     */
    public static final int[] ATTRS_01010002_OF_3 = new int[]{16842754, 16842994, 16843087};

    /**
     * Twenty-seven ids, each named by a constant 0 to 26: the run 2130970069 to 2130970090, then
     * 2130970092, 2130970093 and 2130970095 to 2130970097.
     */
    public static final int[] ATTRS_7F0405D5 = new int[]{2130970069, 2130970070, 2130970071, 2130970072, 2130970073,
            2130970074, 2130970075, 2130970076, 2130970077, 2130970078, 2130970079, 2130970080, 2130970081, 2130970082,
            2130970083, 2130970084, 2130970085, 2130970086, 2130970087, 2130970088, 2130970089, 2130970090,
            2130970092, 2130970093, 2130970095, 2130970096, 2130970097};
    /**
     * Past position 21 the ids are no longer consecutive. For example, INDEX_22 selects
     * 2130970092, not 2130970091.
     */
    public static final int ATTRS_7F0405D5_INDEX_0 = 0;
    public static final int ATTRS_7F0405D5_INDEX_1 = 1;
    public static final int ATTRS_7F0405D5_INDEX_2 = 2;
    public static final int ATTRS_7F0405D5_INDEX_3 = 3;
    public static final int ATTRS_7F0405D5_INDEX_4 = 4;
    public static final int ATTRS_7F0405D5_INDEX_5 = 5;
    public static final int ATTRS_7F0405D5_INDEX_6 = 6;
    public static final int ATTRS_7F0405D5_INDEX_7 = 7;
    public static final int ATTRS_7F0405D5_INDEX_8 = 8;
    public static final int ATTRS_7F0405D5_INDEX_9 = 9;
    public static final int ATTRS_7F0405D5_INDEX_10 = 10;
    public static final int ATTRS_7F0405D5_INDEX_11 = 11;
    public static final int ATTRS_7F0405D5_INDEX_12 = 12;
    public static final int ATTRS_7F0405D5_INDEX_13 = 13;
    public static final int ATTRS_7F0405D5_INDEX_14 = 14;
    public static final int ATTRS_7F0405D5_INDEX_15 = 15;
    public static final int ATTRS_7F0405D5_INDEX_16 = 16;
    public static final int ATTRS_7F0405D5_INDEX_17 = 17;
    public static final int ATTRS_7F0405D5_INDEX_18 = 18;
    public static final int ATTRS_7F0405D5_INDEX_19 = 19;
    public static final int ATTRS_7F0405D5_INDEX_20 = 20;
    public static final int ATTRS_7F0405D5_INDEX_21 = 21;
    public static final int ATTRS_7F0405D5_INDEX_22 = 22;
    public static final int ATTRS_7F0405D5_INDEX_23 = 23;
    public static final int ATTRS_7F0405D5_INDEX_24 = 24;
    public static final int ATTRS_7F0405D5_INDEX_25 = 25;
    public static final int ATTRS_7F0405D5_INDEX_26 = 26;

    /**
     * Sixteen ids: twelve from the smaller range followed by four from the larger one.
     */
    public static final int[] ATTRS_01010095 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969167, 2130969177, 2130970103,
            2130970152};
    /**
     * The constants cover positions 0 to 10, 12 and 14. Positions 11, 13 and 15 (16844165,
     * 2130969177 and 2130970152) have none. INDEX_12 selects 2130969167.
     */
    public static final int ATTRS_01010095_INDEX_0 = 0;
    public static final int ATTRS_01010095_INDEX_1 = 1;
    public static final int ATTRS_01010095_INDEX_2 = 2;
    public static final int ATTRS_01010095_INDEX_3 = 3;
    public static final int ATTRS_01010095_INDEX_4 = 4;
    public static final int ATTRS_01010095_INDEX_5 = 5;
    public static final int ATTRS_01010095_INDEX_6 = 6;
    public static final int ATTRS_01010095_INDEX_7 = 7;
    public static final int ATTRS_01010095_INDEX_8 = 8;
    public static final int ATTRS_01010095_INDEX_9 = 9;
    public static final int ATTRS_01010095_INDEX_10 = 10;
    public static final int ATTRS_01010095_INDEX_12 = 12;
    public static final int ATTRS_01010095_INDEX_14 = 14;

    /**
     * A one-id array; its constant 0 picks 2130970147.
     */
    public static final int[] ATTRS_7F040623 = new int[]{2130970147};
    public static final int ATTRS_7F040623_INDEX_0 = 0;

    /**
     * Seventy-two ids, with seven from the smaller range at the front. Positions 60 and 61 hold
     * 2130969894 and 2130969902.
     */
    public static final int[] ATTRS_0101000E_OF_72 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088,
            16843095, 16843098, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717,
            2130968718, 2130968719, 2130968720, 2130968721, 2130968981, 2130968982, 2130968983, 2130968984,
            2130968985, 2130968986, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070,
            2130969071, 2130969072, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083,
            2130969085, 2130969086, 2130969090, 2130969330, 2130969331, 2130969332, 2130969333, 2130969341,
            2130969342, 2130969343, 2130969344, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752,
            2130969781, 2130969782, 2130969783, 2130969797, 2130969798, 2130969799, 2130969894, 2130969902,
            2130970026, 2130970027, 2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970058,
            2130970059, 2130970060};
    /**
     * The constants cover positions 0 to 59 and 62 to 71; positions 60 and 61 have none. For
     * example, INDEX_62 selects 2130970026, and INDEX_71 selects the last id, 2130970060.
     */
    public static final int ATTRS_0101000E_OF_72_INDEX_0 = 0;
    public static final int ATTRS_0101000E_OF_72_INDEX_1 = 1;
    public static final int ATTRS_0101000E_OF_72_INDEX_2 = 2;
    public static final int ATTRS_0101000E_OF_72_INDEX_3 = 3;
    public static final int ATTRS_0101000E_OF_72_INDEX_4 = 4;
    public static final int ATTRS_0101000E_OF_72_INDEX_5 = 5;
    public static final int ATTRS_0101000E_OF_72_INDEX_6 = 6;
    public static final int ATTRS_0101000E_OF_72_INDEX_7 = 7;
    public static final int ATTRS_0101000E_OF_72_INDEX_8 = 8;
    public static final int ATTRS_0101000E_OF_72_INDEX_9 = 9;
    public static final int ATTRS_0101000E_OF_72_INDEX_10 = 10;
    public static final int ATTRS_0101000E_OF_72_INDEX_11 = 11;
    public static final int ATTRS_0101000E_OF_72_INDEX_12 = 12;
    public static final int ATTRS_0101000E_OF_72_INDEX_13 = 13;
    public static final int ATTRS_0101000E_OF_72_INDEX_14 = 14;
    public static final int ATTRS_0101000E_OF_72_INDEX_15 = 15;
    public static final int ATTRS_0101000E_OF_72_INDEX_16 = 16;
    public static final int ATTRS_0101000E_OF_72_INDEX_17 = 17;
    public static final int ATTRS_0101000E_OF_72_INDEX_18 = 18;
    public static final int ATTRS_0101000E_OF_72_INDEX_19 = 19;
    public static final int ATTRS_0101000E_OF_72_INDEX_20 = 20;
    public static final int ATTRS_0101000E_OF_72_INDEX_21 = 21;
    public static final int ATTRS_0101000E_OF_72_INDEX_22 = 22;
    public static final int ATTRS_0101000E_OF_72_INDEX_23 = 23;
    public static final int ATTRS_0101000E_OF_72_INDEX_24 = 24;
    public static final int ATTRS_0101000E_OF_72_INDEX_25 = 25;
    public static final int ATTRS_0101000E_OF_72_INDEX_26 = 26;
    public static final int ATTRS_0101000E_OF_72_INDEX_27 = 27;
    public static final int ATTRS_0101000E_OF_72_INDEX_28 = 28;
    public static final int ATTRS_0101000E_OF_72_INDEX_29 = 29;
    public static final int ATTRS_0101000E_OF_72_INDEX_30 = 30;
    public static final int ATTRS_0101000E_OF_72_INDEX_31 = 31;
    public static final int ATTRS_0101000E_OF_72_INDEX_32 = 32;
    public static final int ATTRS_0101000E_OF_72_INDEX_33 = 33;
    public static final int ATTRS_0101000E_OF_72_INDEX_34 = 34;
    public static final int ATTRS_0101000E_OF_72_INDEX_35 = 35;
    public static final int ATTRS_0101000E_OF_72_INDEX_36 = 36;
    public static final int ATTRS_0101000E_OF_72_INDEX_37 = 37;
    public static final int ATTRS_0101000E_OF_72_INDEX_38 = 38;
    public static final int ATTRS_0101000E_OF_72_INDEX_39 = 39;
    public static final int ATTRS_0101000E_OF_72_INDEX_40 = 40;
    public static final int ATTRS_0101000E_OF_72_INDEX_41 = 41;
    public static final int ATTRS_0101000E_OF_72_INDEX_42 = 42;
    public static final int ATTRS_0101000E_OF_72_INDEX_43 = 43;
    public static final int ATTRS_0101000E_OF_72_INDEX_44 = 44;
    public static final int ATTRS_0101000E_OF_72_INDEX_45 = 45;
    public static final int ATTRS_0101000E_OF_72_INDEX_46 = 46;
    public static final int ATTRS_0101000E_OF_72_INDEX_47 = 47;
    public static final int ATTRS_0101000E_OF_72_INDEX_48 = 48;
    public static final int ATTRS_0101000E_OF_72_INDEX_49 = 49;
    public static final int ATTRS_0101000E_OF_72_INDEX_50 = 50;
    public static final int ATTRS_0101000E_OF_72_INDEX_51 = 51;
    public static final int ATTRS_0101000E_OF_72_INDEX_52 = 52;
    public static final int ATTRS_0101000E_OF_72_INDEX_53 = 53;
    public static final int ATTRS_0101000E_OF_72_INDEX_54 = 54;
    public static final int ATTRS_0101000E_OF_72_INDEX_55 = 55;
    public static final int ATTRS_0101000E_OF_72_INDEX_56 = 56;
    public static final int ATTRS_0101000E_OF_72_INDEX_57 = 57;
    public static final int ATTRS_0101000E_OF_72_INDEX_58 = 58;
    public static final int ATTRS_0101000E_OF_72_INDEX_59 = 59;
    public static final int ATTRS_0101000E_OF_72_INDEX_62 = 62;
    public static final int ATTRS_0101000E_OF_72_INDEX_63 = 63;
    public static final int ATTRS_0101000E_OF_72_INDEX_64 = 64;
    public static final int ATTRS_0101000E_OF_72_INDEX_65 = 65;
    public static final int ATTRS_0101000E_OF_72_INDEX_66 = 66;
    public static final int ATTRS_0101000E_OF_72_INDEX_67 = 67;
    public static final int ATTRS_0101000E_OF_72_INDEX_68 = 68;
    public static final int ATTRS_0101000E_OF_72_INDEX_69 = 69;
    public static final int ATTRS_0101000E_OF_72_INDEX_70 = 70;
    public static final int ATTRS_0101000E_OF_72_INDEX_71 = 71;

    /**
     * Three ids, each named by a constant: 16842804, then the adjacent pair 2130969073 and
     * 2130969074.
     */
    public static final int[] ATTRS_01010034_TO_7F0401F2 = new int[]{16842804, 2130969073, 2130969074};
    public static final int ATTRS_01010034_TO_7F0401F2_INDEX_0 = 0;
    public static final int ATTRS_01010034_TO_7F0401F2_INDEX_1 = 1;
    public static final int ATTRS_01010034_TO_7F0401F2_INDEX_2 = 2;

    /**
     * Thirty ids. The run 2130968951 to 2130968956 at positions 5 to 10 also sits at positions 3
     * to 8 of ATTRS_7F040053_OF_29.
     */
    public static final int[] ATTRS_010100AF_OF_30 = new int[]{16842927, 16843072, 2130968731, 2130968869, 2130968870,
            2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130969528, 2130969530,
            2130969603, 2130969612, 2130969715, 2130969716, 2130969795, 2130970053, 2130970055, 2130970056,
            2130970180, 2130970184, 2130970185, 2130970186, 2130970187, 2130970188, 2130970189, 2130970191,
            2130970192};

    /**
     * Eight ids: seven from the smaller range, then 2130968668.
     */
    public static final int[] ATTRS_01010034_OF_8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071,
            16843072, 16843087, 2130968668};

    /**
     * Eleven ids from the smaller range, identical in order to positions 1 to 11 of
     * ATTRS_0101031F_OF_18.
     */
    public static final int[] ATTRS_01010320 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840};

    /**
     * Eleven ids that open with 16842960, like ATTRS_010100D0_OF_3 and the two ATTRS_010100D0_TO_
     * arrays.
     */
    public static final int[] ATTRS_010100D0_OF_11 = new int[]{16842960, 2130968657, 2130968945, 2130968946, 2130969051,
            2130969428, 2130969656, 2130969753, 2130970024, 2130970222, 2130970224};

    /**
     * Five ids: 2130968948, then the run 2130969846 to 2130969849.
     */
    public static final int[] ATTRS_7F040174 = new int[]{2130968948, 2130969846, 2130969847, 2130969848, 2130969849};

    /**
     * Five ids: two from the smaller range, then 2130969739, 2130969742 and 2130970154.
     */
    public static final int[] ATTRS_01010000 = new int[]{16842752, 16842970, 2130969739, 2130969742, 2130970154};

    /**
     * Three ids: 16842964, then the adjacent pair 2130968668 and 2130968669.
     */
    public static final int[] ATTRS_010100D4_OF_3 = new int[]{16842964, 2130968668, 2130968669};

    /**
     * A one-id array holding 16842948, the shared first id of every other ATTRS_010100C4 array.
     */
    public static final int[] ATTRS_010100C4_OF_1 = new int[]{16842948};

    /**
     * Three ids from the smaller range; 16842994 and 16842995 are adjacent.
     */
    public static final int[] ATTRS_010100D0_OF_3 = new int[]{16842960, 16842994, 16842995};
}
