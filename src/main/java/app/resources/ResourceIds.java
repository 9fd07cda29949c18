/*
 * Holds only public constants and no behavior: int positions, and int arrays of attribute ids that
 * those positions index with ordinary zero-based access, array[position]. Nothing in the code
 * pairs a given position with a given array, so every caller chooses both and must match them. The
 * array values fall in two ranges, a lower one near 16.8 million and an upper one near 2.13
 * billion. In every nonempty array the values strictly ascend, so any lower-range values come
 * before the upper-range ones. All members are static, so callers read them without an instance.
 */
package app.resources;

// Styleable attribute id arrays and the indices of entries within them.
public final class ResourceIds {
	/**
	 * Each resourceIdN is a zero-based position, so 12 selects the 13th entry, which exists only
	 * in an array of at least 13 entries, such as attrIds1 with 29; used against a 6-entry array
	 * like attrIds5 it throws ArrayIndexOutOfBoundsException. These static final ints have
	 * constant initializers, so they are compile-time constants that the Java compiler copies into
	 * every class that uses them, and a changed value reaches those classes only when they are
	 * recompiled.
	 */
	public static final int resourceId1 = 12;
	/**
	 * Values do not follow name order: 37 here is followed by 39 at resourceId8, 40 at
	 * resourceId14 and 41 at resourceId20, with smaller values between them, so a constant's value
	 * cannot be inferred from its name or its neighbours.
	 */
	public static final int resourceId2 = 37;
	public static final int resourceId3 = 7;
	public static final int resourceId4 = 5;
	public static final int resourceId5 = 10;
	/**
	 * 46 starts the longest upward run in this list: resourceId12, 18, 22, 27, 30, 36, 42, 49, 55,
	 * 62, 68, 72 and 77 hold 47 through 59 in turn, then the run goes on past a gap up to 71 at
	 * resourceId146.
	 */
	public static final int resourceId6 = 46;
	public static final int resourceId7 = 13;
	public static final int resourceId8 = 39;
	public static final int resourceId9 = 8;
	public static final int resourceId10 = 6;
	/**
	 * Has the same value as resourceId1. A shared number only means the same position, and the
	 * same position in two different arrays can hold two different ids, so equal constants are
	 * interchangeable only when they index the same array.
	 */
	public static final int resourceId11 = 12;
	public static final int resourceId12 = 47;
	public static final int resourceId13 = 14;
	public static final int resourceId14 = 40;
	public static final int resourceId15 = 9;
	public static final int resourceId16 = 7;
	public static final int resourceId17 = 14;
	public static final int resourceId18 = 48;
	public static final int resourceId19 = 15;
	public static final int resourceId20 = 41;
	public static final int resourceId21 = 8;
	public static final int resourceId22 = 49;
	public static final int resourceId23 = 16;
	/**
	 * The first 0 in the list; no constant here is negative. Position 0 exists in every nonempty
	 * array, but attrIds4 and attrIds14 have no entries, so even 0 is out of range for them.
	 */
	public static final int resourceId24 = 0;
	public static final int resourceId25 = 9;
	public static final int resourceId26 = 0;
	public static final int resourceId27 = 50;
	public static final int resourceId28 = 17;
	public static final int resourceId29 = 1;
	public static final int resourceId30 = 51;
	public static final int resourceId31 = 0;
	public static final int resourceId32 = 18;
	public static final int resourceId33 = 0;
	public static final int resourceId34 = 2;
	public static final int resourceId35 = 0;
	public static final int resourceId36 = 52;
	public static final int resourceId37 = 1;
	public static final int resourceId38 = 19;
	public static final int resourceId39 = 1;
	public static final int resourceId40 = 3;
	public static final int resourceId41 = 1;
	public static final int resourceId42 = 53;
	public static final int resourceId43 = 2;
	public static final int resourceId44 = 20;
	public static final int resourceId45 = 2;
	public static final int resourceId46 = 0;
	public static final int resourceId47 = 4;
	public static final int resourceId48 = 2;
	public static final int resourceId49 = 54;
	public static final int resourceId50 = 3;
	public static final int resourceId51 = 21;
	public static final int resourceId52 = 1;
	public static final int resourceId53 = 5;
	public static final int resourceId54 = 3;
	public static final int resourceId55 = 55;
	public static final int resourceId56 = 4;
	public static final int resourceId57 = 23;
	public static final int resourceId58 = 0;
	public static final int resourceId59 = 2;
	public static final int resourceId60 = 6;
	public static final int resourceId61 = 4;
	public static final int resourceId62 = 56;
	public static final int resourceId63 = 5;
	public static final int resourceId64 = 1;
	public static final int resourceId65 = 3;
	public static final int resourceId66 = 7;
	public static final int resourceId67 = 5;
	public static final int resourceId68 = 57;
	public static final int resourceId69 = 6;
	public static final int resourceId70 = 8;
	public static final int resourceId71 = 6;
	public static final int resourceId72 = 58;
	public static final int resourceId73 = 7;
	public static final int resourceId74 = 0;
	public static final int resourceId75 = 9;
	public static final int resourceId76 = 7;
	public static final int resourceId77 = 59;
	public static final int resourceId78 = 8;
	public static final int resourceId79 = 1;
	public static final int resourceId80 = 0;
	public static final int resourceId81 = 0;
	public static final int resourceId82 = 8;
	/**
	 * In the upward run that began at resourceId6, 62 comes right after 59 at resourceId77, so
	 * that run has no constant for 60 or 61.
	 */
	public static final int resourceId83 = 62;
	public static final int resourceId84 = 9;
	public static final int resourceId85 = 2;
	public static final int resourceId86 = 1;
	public static final int resourceId87 = 1;
	public static final int resourceId88 = 9;
	public static final int resourceId89 = 63;
	public static final int resourceId90 = 10;
	public static final int resourceId91 = 0;
	public static final int resourceId92 = 2;
	public static final int resourceId93 = 0;
	public static final int resourceId94 = 2;
	public static final int resourceId95 = 10;
	public static final int resourceId96 = 64;
	public static final int resourceId97 = 11;
	public static final int resourceId98 = 1;
	public static final int resourceId99 = 3;
	public static final int resourceId100 = 1;
	public static final int resourceId101 = 0;
	public static final int resourceId102 = 3;
	public static final int resourceId103 = 11;
	public static final int resourceId104 = 65;
	public static final int resourceId105 = 12;
	public static final int resourceId106 = 3;
	public static final int resourceId107 = 4;
	public static final int resourceId108 = 2;
	public static final int resourceId109 = 4;
	public static final int resourceId110 = 12;
	public static final int resourceId111 = 66;
	public static final int resourceId112 = 13;
	public static final int resourceId113 = 4;
	public static final int resourceId114 = 5;
	public static final int resourceId115 = 3;
	public static final int resourceId116 = 5;
	public static final int resourceId117 = 13;
	public static final int resourceId118 = 67;
	public static final int resourceId119 = 14;
	public static final int resourceId120 = 5;
	public static final int resourceId121 = 4;
	public static final int resourceId122 = 6;
	public static final int resourceId123 = 14;
	public static final int resourceId124 = 68;
	public static final int resourceId125 = 15;
	public static final int resourceId126 = 6;
	public static final int resourceId127 = 0;
	public static final int resourceId128 = 6;
	public static final int resourceId129 = 7;
	public static final int resourceId130 = 15;
	public static final int resourceId131 = 69;
	public static final int resourceId132 = 16;
	public static final int resourceId133 = 7;
	public static final int resourceId134 = 1;
	public static final int resourceId135 = 7;
	public static final int resourceId136 = 8;
	public static final int resourceId137 = 16;
	public static final int resourceId138 = 70;
	public static final int resourceId139 = 17;
	public static final int resourceId140 = 8;
	public static final int resourceId141 = 2;
	public static final int resourceId142 = 8;
	public static final int resourceId143 = 0;
	public static final int resourceId144 = 9;
	public static final int resourceId145 = 17;
	/**
	 * 71 is the largest value in the list, so whatever array it indexes needs at least 72 entries.
	 * Only attrIds19 (127), attrIds41 (112), attrIds38 (110), attrIds39 (91) and attrIds132 (72)
	 * are that long, and for attrIds132 it is exactly the last valid position.
	 */
	public static final int resourceId146 = 71;
	public static final int resourceId147 = 18;
	public static final int resourceId148 = 9;
	public static final int resourceId149 = 3;
	public static final int resourceId150 = 9;
	public static final int resourceId151 = 10;
	public static final int resourceId152 = 18;
	public static final int resourceId153 = 19;
	public static final int resourceId154 = 10;
	public static final int resourceId155 = 4;
	public static final int resourceId156 = 10;
	public static final int resourceId157 = 11;
	public static final int resourceId158 = 19;
	public static final int resourceId159 = 0;
	public static final int resourceId160 = 20;
	public static final int resourceId161 = 11;
	public static final int resourceId162 = 5;
	public static final int resourceId163 = 12;
	public static final int resourceId164 = 20;
	public static final int resourceId165 = 1;
	public static final int resourceId166 = 21;
	public static final int resourceId167 = 12;
	public static final int resourceId168 = 6;
	public static final int resourceId169 = 0;
	public static final int resourceId170 = 13;
	public static final int resourceId171 = 21;
	public static final int resourceId172 = 2;
	public static final int resourceId173 = 13;
	public static final int resourceId174 = 7;
	public static final int resourceId175 = 1;
	public static final int resourceId176 = 14;
	/**
	 * 22 begins a second run that rises by one per step: 23 at resourceId184, 24 at resourceId191,
	 * 25 at resourceId198, and so on to 45 at resourceId337, the final constant.
	 */
	public static final int resourceId177 = 22;
	public static final int resourceId178 = 1;
	public static final int resourceId179 = 14;
	public static final int resourceId180 = 8;
	public static final int resourceId181 = 0;
	public static final int resourceId182 = 2;
	public static final int resourceId183 = 15;
	public static final int resourceId184 = 23;
	public static final int resourceId185 = 2;
	public static final int resourceId186 = 15;
	public static final int resourceId187 = 9;
	public static final int resourceId188 = 1;
	public static final int resourceId189 = 3;
	public static final int resourceId190 = 16;
	public static final int resourceId191 = 24;
	public static final int resourceId192 = 3;
	public static final int resourceId193 = 16;
	public static final int resourceId194 = 0;
	public static final int resourceId195 = 10;
	public static final int resourceId196 = 4;
	public static final int resourceId197 = 17;
	public static final int resourceId198 = 25;
	public static final int resourceId199 = 4;
	public static final int resourceId200 = 17;
	public static final int resourceId201 = 1;
	public static final int resourceId202 = 11;
	public static final int resourceId203 = 0;
	public static final int resourceId204 = 5;
	public static final int resourceId205 = 18;
	public static final int resourceId206 = 26;
	public static final int resourceId207 = 5;
	public static final int resourceId208 = 18;
	public static final int resourceId209 = 12;
	public static final int resourceId210 = 1;
	public static final int resourceId211 = 6;
	public static final int resourceId212 = 19;
	public static final int resourceId213 = 27;
	public static final int resourceId214 = 6;
	public static final int resourceId215 = 19;
	public static final int resourceId216 = 13;
	public static final int resourceId217 = 7;
	public static final int resourceId218 = 20;
	public static final int resourceId219 = 28;
	public static final int resourceId220 = 7;
	public static final int resourceId221 = 20;
	public static final int resourceId222 = 0;
	public static final int resourceId223 = 14;
	public static final int resourceId224 = 8;
	public static final int resourceId225 = 21;
	public static final int resourceId226 = 29;
	public static final int resourceId227 = 8;
	public static final int resourceId228 = 21;
	public static final int resourceId229 = 15;
	public static final int resourceId230 = 0;
	public static final int resourceId231 = 9;
	public static final int resourceId232 = 22;
	public static final int resourceId233 = 30;
	public static final int resourceId234 = 0;
	public static final int resourceId235 = 22;
	public static final int resourceId236 = 16;
	public static final int resourceId237 = 1;
	public static final int resourceId238 = 23;
	public static final int resourceId239 = 31;
	public static final int resourceId240 = 1;
	public static final int resourceId241 = 23;
	public static final int resourceId242 = 19;
	public static final int resourceId243 = 2;
	public static final int resourceId244 = 24;
	public static final int resourceId245 = 32;
	public static final int resourceId246 = 2;
	public static final int resourceId247 = 24;
	public static final int resourceId248 = 20;
	public static final int resourceId249 = 2;
	public static final int resourceId250 = 25;
	public static final int resourceId251 = 33;
	public static final int resourceId252 = 3;
	public static final int resourceId253 = 0;
	public static final int resourceId254 = 25;
	public static final int resourceId255 = 0;
	public static final int resourceId256 = 21;
	public static final int resourceId257 = 0;
	public static final int resourceId258 = 3;
	public static final int resourceId259 = 26;
	public static final int resourceId260 = 34;
	public static final int resourceId261 = 4;
	public static final int resourceId262 = 1;
	public static final int resourceId263 = 26;
	public static final int resourceId264 = 1;
	public static final int resourceId265 = 1;
	public static final int resourceId266 = 4;
	public static final int resourceId267 = 35;
	public static final int resourceId268 = 5;
	public static final int resourceId269 = 2;
	public static final int resourceId270 = 27;
	public static final int resourceId271 = 2;
	public static final int resourceId272 = 0;
	public static final int resourceId273 = 2;
	public static final int resourceId274 = 5;
	public static final int resourceId275 = 0;
	public static final int resourceId276 = 36;
	public static final int resourceId277 = 6;
	public static final int resourceId278 = 3;
	public static final int resourceId279 = 28;
	public static final int resourceId280 = 1;
	public static final int resourceId281 = 6;
	public static final int resourceId282 = 1;
	public static final int resourceId283 = 37;
	public static final int resourceId284 = 7;
	public static final int resourceId285 = 4;
	public static final int resourceId286 = 29;
	public static final int resourceId287 = 2;
	public static final int resourceId288 = 2;
	public static final int resourceId289 = 38;
	public static final int resourceId290 = 8;
	public static final int resourceId291 = 5;
	public static final int resourceId292 = 30;
	public static final int resourceId293 = 3;
	public static final int resourceId294 = 0;
	public static final int resourceId295 = 3;
	public static final int resourceId296 = 39;
	public static final int resourceId297 = 6;
	public static final int resourceId298 = 31;
	public static final int resourceId299 = 1;
	public static final int resourceId300 = 4;
	public static final int resourceId301 = 40;
	public static final int resourceId302 = 7;
	public static final int resourceId303 = 32;
	public static final int resourceId304 = 1;
	public static final int resourceId305 = 2;
	public static final int resourceId306 = 0;
	public static final int resourceId307 = 5;
	public static final int resourceId308 = 41;
	public static final int resourceId309 = 0;
	public static final int resourceId310 = 8;
	public static final int resourceId311 = 33;
	public static final int resourceId312 = 2;
	public static final int resourceId313 = 3;
	public static final int resourceId314 = 1;
	public static final int resourceId315 = 6;
	public static final int resourceId316 = 42;
	public static final int resourceId317 = 1;
	public static final int resourceId318 = 9;
	public static final int resourceId319 = 34;
	public static final int resourceId320 = 3;
	public static final int resourceId321 = 4;
	public static final int resourceId322 = 2;
	public static final int resourceId323 = 7;
	public static final int resourceId324 = 43;
	public static final int resourceId325 = 2;
	public static final int resourceId326 = 10;
	public static final int resourceId327 = 35;
	public static final int resourceId328 = 4;
	public static final int resourceId329 = 3;
	public static final int resourceId330 = 8;
	public static final int resourceId331 = 44;
	public static final int resourceId332 = 11;
	public static final int resourceId333 = 36;
	public static final int resourceId334 = 6;
	public static final int resourceId335 = 4;
	public static final int resourceId336 = 9;
	/**
	 * Ends the run begun at resourceId177. An index of 45 needs at least 46 entries, which only
	 * attrIds19, attrIds38, attrIds39, attrIds41, attrIds66 and attrIds132 have.
	 */
	public static final int resourceId337 = 45;

	/**
	 * 29 upper-range ids, so valid positions are 0 to 28. Because the values ascend, a new id
	 * belongs at its sorted place. Inserting it moves each later entry up one position, so any
	 * index constant that pointed past it would then read a different id.
	 */
	public static final int[] attrIds1 = { 2130968656, 2130968664, 2130968665,
			2130968884, 2130968885, 2130968886, 2130968887, 2130968888,
			2130968889, 2130968928, 2130968954, 2130968955, 2130968989,
			2130969125, 2130969133, 2130969139, 2130969140, 2130969144,
			2130969158, 2130969183, 2130969300, 2130969442, 2130969525,
			2130969547, 2130969548, 2130969675, 2130969679, 2130969806,
			2130969820 };
	/**
	 * One entry, so 0 is its only valid position; the same value also opens attrIds43, attrIds68
	 * and attrIds101. The final modifier fixes only which array the field refers to. An element
	 * assigned through it changes for every reader, since all of them share this one array object.
	 */
	public static final int[] attrIds2 = { 16842931 };
	/**
	 * Its single value also opens attrIds27 and occurs in attrIds38, attrIds39, attrIds41,
	 * attrIds132 and attrIds135, at different positions there, so a position valid for one array
	 * does not carry over to another.
	 */
	public static final int[] attrIds3 = { 16843071 };
	/**
	 * Empty: its length is 0, so any index, 0 included, throws ArrayIndexOutOfBoundsException, and
	 * a loop over it runs zero times. attrIds14 is also empty, but each initializer creates its
	 * own array, so the two fields compare unequal with ==.
	 */
	public static final int[] attrIds4 = {};
	/**
	 * Six ids, five of which (all but 2130968800) also appear in attrIds1. They sit at positions
	 * 0, 1, 3, 4 and 5 here but at 0, 1, 13, 26 and 28 there, which is why an index only means
	 * something against the array it was counted in.
	 */
	public static final int[] attrIds5 = { 2130968656, 2130968664, 2130968800,
			2130969125, 2130969679, 2130969820 };
	public static final int[] attrIds6 = { 2130969020, 2130969164 };
	/**
	 * Eight ids: one lower-range value at position 0, then seven upper-range values at positions 1
	 * to 7.
	 */
	public static final int[] attrIds7 = { 16842994, 2130968729, 2130968732,
			2130969289, 2130969290, 2130969438, 2130969622, 2130969630 };
	/**
	 * Same six values in the same order as attrIds123, but the two initializers create distinct
	 * arrays. So == between them is false, an element changed in one is not seen in the other, and
	 * java.util.Arrays.equals still reports them equal.
	 */
	public static final int[] attrIds8 = { 16843036, 16843156, 16843157,
			16843158, 16843532, 16843533 };
	/**
	 * Its value at position 1 is also the first entry of attrIds10 and the only entry of
	 * attrIds124.
	 */
	public static final int[] attrIds9 = { 16842960, 16843161 };
	public static final int[] attrIds10 = { 16843161, 16843849, 16843850,
			16843851 };
	/**
	 * Nine ids: three lower-range values at positions 0 to 2 and six upper-range values at 3 to 8.
	 */
	public static final int[] attrIds11 = { 16842964, 16843919, 16844096,
			2130968989, 2130969021, 2130969278, 2130969279, 2130969280,
			2130969665 };
	public static final int[] attrIds12 = { 2130969656, 2130969657, 2130969661,
			2130969662 };
	public static final int[] attrIds13 = { 2130969275, 2130969276, 2130969277 };
	/**
	 * Empty like attrIds4, so no index constant can be used with it without throwing.
	 */
	public static final int[] attrIds14 = {};
	public static final int[] attrIds15 = { 16843033, 2130969645, 2130969803,
			2130969804 };
	/**
	 * Same shape as attrIds15: one lower-range value at position 0, followed by three upper-range
	 * values that are consecutive numbers.
	 */
	public static final int[] attrIds16 = { 16843074, 2130969797, 2130969798,
			2130969799 };
	/**
	 * Seven ids, all lower-range. Its first value also begins attrIds18, attrIds29, attrIds86,
	 * attrIds113, attrIds114, attrIds133 and attrIds135.
	 */
	public static final int[] attrIds17 = { 16842804, 16843117, 16843118,
			16843119, 16843120, 16843666, 16843667 };
	/**
	 * 22 ids: one lower-range value, then 21 upper ones. Its last four values are also the last
	 * four of attrIds130, where they sit at positions 12 to 15 instead of 18 to 21 here.
	 */
	public static final int[] attrIds18 = { 16842804, 2130968645, 2130968646,
			2130968647, 2130968648, 2130968649, 2130968968, 2130968969,
			2130968970, 2130968971, 2130968973, 2130968974, 2130968975,
			2130968976, 2130968993, 2130969057, 2130969096, 2130969105,
			2130969210, 2130969282, 2130969730, 2130969779 };
	/**
	 * The longest array here, with 127 ids: two lower-range values at positions 0 and 1, then 125
	 * upper-range ones. Valid positions run 0 to 126, so every index constant in this class, the
	 * largest being 71, falls inside it.
	 */
	public static final int[] attrIds19 = { 16842839, 16842926, 2130968576,
			2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
			2130968582, 2130968583, 2130968584, 2130968585, 2130968586,
			2130968587, 2130968588, 2130968590, 2130968591, 2130968592,
			2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
			2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
			2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
			2130968608, 2130968612, 2130968618, 2130968619, 2130968620,
			2130968621, 2130968640, 2130968702, 2130968721, 2130968722,
			2130968723, 2130968724, 2130968725, 2130968734, 2130968735,
			2130968753, 2130968764, 2130968813, 2130968814, 2130968815,
			2130968817, 2130968818, 2130968819, 2130968820, 2130968845,
			2130968847, 2130968869, 2130968899, 2130968945, 2130968950,
			2130968951, 2130968957, 2130968962, 2130968980, 2130968981,
			2130968985, 2130968986, 2130968988, 2130969139, 2130969156,
			2130969285, 2130969286, 2130969287, 2130969288, 2130969291,
			2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
			2130969297, 2130969298, 2130969299, 2130969500, 2130969501,
			2130969502, 2130969524, 2130969526, 2130969552, 2130969554,
			2130969555, 2130969556, 2130969591, 2130969594, 2130969596,
			2130969597, 2130969641, 2130969642, 2130969692, 2130969753,
			2130969755, 2130969756, 2130969757, 2130969759, 2130969760,
			2130969761, 2130969762, 2130969768, 2130969769, 2130969823,
			2130969824, 2130969826, 2130969827, 2130969864, 2130969894,
			2130969895, 2130969896, 2130969897, 2130969898, 2130969899,
			2130969900, 2130969901, 2130969902, 2130969903 };
	/**
	 * 22 ids, all upper-range, so valid positions are 0 to 21.
	 */
	public static final int[] attrIds20 = { 2130968657, 2130968668, 2130968669,
			2130968670, 2130968671, 2130968672, 2130968674, 2130968675,
			2130968676, 2130968677, 2130968678, 2130968679, 2130968680,
			2130968681, 2130968682, 2130969141, 2130969142, 2130969378,
			2130969477, 2130969479, 2130969861, 2130969862 };
	/**
	 * Nine ids: one lower-range value, then eight upper ones.
	 */
	public static final int[] attrIds21 = { 16843065, 2130969130, 2130969159,
			2130969390, 2130969614, 2130969616, 2130969835, 2130969838,
			2130969843 };
	/**
	 * 17 upper-range ids. Positions 3 to 9 hold seven values, each one greater than the last.
	 */
	public static final int[] attrIds22 = { 2130968616, 2130968666, 2130968989,
			2130969039, 2130969040, 2130969041, 2130969042, 2130969043,
			2130969044, 2130969045, 2130969134, 2130969386, 2130969441,
			2130969493, 2130969495, 2130969496, 2130969562 };
	/**
	 * Three ids: one lower-range value, then two upper.
	 */
	public static final int[] attrIds23 = { 16843072, 2130968875, 2130969177 };
	/**
	 * 24 ids. Positions 14 to 20 hold, in order, exactly the seven values of attrIds60, so index 2
	 * into attrIds60 and index 16 here read the same id, 2130969328.
	 */
	public static final int[] attrIds24 = { 16843039, 16843040, 16843840,
			2130968666, 2130968689, 2130968690, 2130968691, 2130968692,
			2130968693, 2130968695, 2130968696, 2130968697, 2130968698,
			2130969120, 2130969326, 2130969327, 2130969328, 2130969493,
			2130969495, 2130969496, 2130969499, 2130969600, 2130969608,
			2130969613 };
	public static final int[] attrIds25 = { 2130968625 };
	public static final int[] attrIds26 = { 2130969551, 2130969611 };
	/**
	 * 13 ids: two lower-range values at 0 and 1, then 11 upper. Its last five values, from
	 * 2130968890 on, reappear in attrIds116, which also holds 2130968892 and 2130968895, two
	 * values this array skips.
	 */
	public static final int[] attrIds27 = { 16843071, 16843072, 2130968739,
			2130968740, 2130968741, 2130968743, 2130968744, 2130968745,
			2130968890, 2130968891, 2130968893, 2130968894, 2130968896 };
	/**
	 * Four ids: one lower-range value, then three consecutive upper values.
	 */
	public static final int[] attrIds28 = { 16843016, 2130968750, 2130968751,
			2130968752 };
	/**
	 * 42 ids: seven lower-range values at positions 0 to 6 and 35 upper ones at 7 to 41.
	 */
	public static final int[] attrIds29 = { 16842804, 16842901, 16842904,
			16842923, 16843039, 16843087, 16843237, 2130968756, 2130968757,
			2130968761, 2130968762, 2130968765, 2130968766, 2130968767,
			2130968769, 2130968770, 2130968771, 2130968772, 2130968773,
			2130968774, 2130968775, 2130968780, 2130968781, 2130968782,
			2130968784, 2130968793, 2130968794, 2130968795, 2130968796,
			2130968797, 2130968798, 2130968799, 2130969007, 2130969131,
			2130969145, 2130969150, 2130969566, 2130969600, 2130969608,
			2130969618, 2130969770, 2130969780 };
	/**
	 * Seven ids. Its values at positions 4 and 6 are also the last two entries of attrIds75.
	 */
	public static final int[] attrIds30 = { 2130968755, 2130968776, 2130968777,
			2130968778, 2130969598, 2130969631, 2130969633 };
	public static final int[] attrIds31 = { 2130969160, 2130969162, 2130969163 };
	public static final int[] attrIds32 = { 2130968789, 2130968792 };
	public static final int[] attrIds33 = { 2130968790, 2130969358, 2130969599 };
	/**
	 * 24 ids, all upper-range, at positions 0 to 23.
	 */
	public static final int[] attrIds34 = { 2130968804, 2130968805, 2130968806,
			2130968897, 2130969023, 2130969024, 2130969025, 2130969026,
			2130969027, 2130969028, 2130969029, 2130969030, 2130969038,
			2130969107, 2130969381, 2130969585, 2130969587, 2130969666,
			2130969806, 2130969808, 2130969809, 2130969816, 2130969819,
			2130969822 };
	public static final int[] attrIds35 = { 2130969219, 2130969220 };
	/**
	 * Five ids: three lower-range, then two upper. Its first value also begins attrIds58 and sits
	 * at position 2 of attrIds98.
	 */
	public static final int[] attrIds36 = { 16843173, 16843551, 16844359,
			2130968626, 2130969206 };
	/**
	 * Four ids. Its first three also appear in attrIds79, but at positions 0, 1 and 5 there, so
	 * index 2 reads different ids in the two arrays.
	 */
	public static final int[] attrIds37 = { 16843015, 2130968726, 2130968736,
			2130968737 };
	/**
	 * 110 ids: 27 lower-range values at positions 0 to 26, then 83 upper ones at 27 to 109.
	 * attrIds41 holds most of the same values but matches this array only through position 12.
	 */
	public static final int[] attrIds38 = { 16842948, 16842960, 16842972,
			16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843551, 16843552,
			16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
			16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
			2130968631, 2130968684, 2130968685, 2130968686, 2130968748,
			2130968879, 2130968880, 2130968967, 2130969076, 2130969077,
			2130969078, 2130969079, 2130969080, 2130969081, 2130969082,
			2130969083, 2130969084, 2130969085, 2130969086, 2130969087,
			2130969088, 2130969090, 2130969091, 2130969092, 2130969093,
			2130969094, 2130969221, 2130969222, 2130969223, 2130969224,
			2130969225, 2130969226, 2130969227, 2130969228, 2130969229,
			2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
			2130969235, 2130969236, 2130969237, 2130969238, 2130969239,
			2130969240, 2130969241, 2130969242, 2130969243, 2130969244,
			2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
			2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
			2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
			2130969260, 2130969261, 2130969262, 2130969264, 2130969265,
			2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
			2130969271, 2130969432, 2130969433, 2130969508, 2130969516,
			2130969847, 2130969849, 2130969865 };
	/**
	 * 91 ids: 14 lower-range, then 77 upper. It shares many values with attrIds38 but already
	 * differs from it at position 1.
	 */
	public static final int[] attrIds39 = { 16842948, 16842965, 16842966,
			16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
			16843071, 16843072, 16843699, 16843700, 16843840, 2130968684,
			2130968685, 2130968686, 2130968748, 2130968876, 2130968879,
			2130968880, 2130969076, 2130969077, 2130969078, 2130969079,
			2130969080, 2130969081, 2130969082, 2130969083, 2130969084,
			2130969085, 2130969086, 2130969087, 2130969088, 2130969090,
			2130969091, 2130969092, 2130969093, 2130969094, 2130969213,
			2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
			2130969226, 2130969227, 2130969228, 2130969229, 2130969230,
			2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
			2130969236, 2130969237, 2130969238, 2130969239, 2130969240,
			2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
			2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
			2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
			2130969256, 2130969257, 2130969258, 2130969259, 2130969260,
			2130969261, 2130969262, 2130969264, 2130969265, 2130969266,
			2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
			2130969274 };
	public static final int[] attrIds40 = { 2130968882, 2130969522 };
	/**
	 * 112 ids: 29 lower-range, then 83 upper. Compared with attrIds38 it adds 16843189 and
	 * 16843190 at positions 13 and 14 and 2130968944 at position 36, and it lacks 2130969865. So
	 * attrIds38's entries from position 13 on sit two or three places later here.
	 */
	public static final int[] attrIds41 = { 16842948, 16842960, 16842972,
			16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843189, 16843190,
			16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
			16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
			16843770, 16843840, 2130968631, 2130968684, 2130968685, 2130968686,
			2130968748, 2130968879, 2130968880, 2130968944, 2130968967,
			2130969076, 2130969077, 2130969078, 2130969079, 2130969080,
			2130969081, 2130969082, 2130969083, 2130969084, 2130969085,
			2130969086, 2130969087, 2130969088, 2130969090, 2130969091,
			2130969092, 2130969093, 2130969094, 2130969221, 2130969222,
			2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
			2130969228, 2130969229, 2130969230, 2130969231, 2130969232,
			2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
			2130969238, 2130969239, 2130969240, 2130969241, 2130969242,
			2130969243, 2130969244, 2130969245, 2130969246, 2130969247,
			2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
			2130969253, 2130969254, 2130969255, 2130969256, 2130969257,
			2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
			2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
			2130969269, 2130969270, 2130969271, 2130969432, 2130969433,
			2130969508, 2130969516, 2130969847, 2130969849 };
	public static final int[] attrIds42 = { 2130969205, 2130969664 };
	/**
	 * Seven ids: one lower-range value at position 0, then six upper.
	 */
	public static final int[] attrIds43 = { 16842931, 2130969216, 2130969217,
			2130969218, 2130969263, 2130969272, 2130969273 };
	/**
	 * Nine ids. Positions 1 to 6 are six consecutive values, then the run skips 2130968928, which
	 * attrIds1 holds at position 9, before positions 7 and 8.
	 */
	public static final int[] attrIds44 = { 2130968639, 2130968922, 2130968923,
			2130968924, 2130968925, 2130968926, 2130968927, 2130968929,
			2130968930 };
	public static final int[] attrIds45 = { 2130968636, 2130968637, 2130968683,
			2130968812, 2130968972, 2130969119, 2130969640, 2130969782 };
	/**
	 * A single id that also appears in attrIds1, attrIds11, attrIds22, attrIds47, attrIds49,
	 * attrIds74, attrIds99, attrIds101, attrIds113 and attrIds120. Its position varies between
	 * them, for example 12 in attrIds1, 3 in attrIds11 and 8 in attrIds101.
	 */
	public static final int[] attrIds46 = { 2130968989 };
	public static final int[] attrIds47 = { 2130968803, 2130968989, 2130969031,
			2130969032, 2130969131, 2130969618, 2130969623 };
	public static final int[] attrIds48 = { 2130968687, 2130968688 };
	/**
	 * 17 ids: one lower-range value, then 16 upper.
	 */
	public static final int[] attrIds49 = { 16842766, 2130968666, 2130968667,
			2130968701, 2130968989, 2130969007, 2130969046, 2130969047,
			2130969131, 2130969143, 2130969380, 2130969543, 2130969566,
			2130969600, 2130969608, 2130969618, 2130969856 };
	/**
	 * Holds only the first value of attrIds48, so index 0 reads the same id from both, while index
	 * 1 exists only in attrIds48.
	 */
	public static final int[] attrIds50 = { 2130968687 };
	public static final int[] attrIds51 = { 2130969194, 2130969283 };
	/**
	 * Seven consecutive values, each one above the last, at positions 0 to 6.
	 */
	public static final int[] attrIds52 = { 2130969097, 2130969098, 2130969099,
			2130969100, 2130969101, 2130969102, 2130969103 };
	/**
	 * Ten ids split evenly: five lower-range at positions 0 to 4 and five upper at 5 to 9.
	 */
	public static final int[] attrIds53 = { 16844082, 16844083, 16844095,
			16844143, 16844144, 2130969095, 2130969104, 2130969105, 2130969106,
			2130969854 };
	public static final int[] attrIds54 = { 16843017, 16843264, 2130969109 };
	public static final int[] attrIds55 = { 16842755, 16842960, 16842961 };
	/**
	 * attrIds55 without its middle value, so the id that is last in both sits at position 1 here
	 * but at position 2 there.
	 */
	public static final int[] attrIds56 = { 16842755, 16842961 };
	/**
	 * Twelve ids, all lower-range, at positions 0 to 11.
	 */
	public static final int[] attrIds57 = { 16843165, 16843166, 16843169,
			16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
			16844049, 16844050, 16844051 };
	public static final int[] attrIds58 = { 16843173, 16844052 };
	public static final int[] attrIds59 = { 2130968628, 2130968720, 2130968898,
			2130968919, 2130969489, 2130969567, 2130969573, 2130969583,
			2130969867 };
	public static final int[] attrIds60 = { 2130969326, 2130969327, 2130969328,
			2130969493, 2130969495, 2130969496, 2130969499 };
	/**
	 * 18 ids; the first twelve are lower-range. Dropping the very first leaves exactly the eleven
	 * values of attrIds136, in the same order.
	 */
	public static final int[] attrIds61 = { 16843551, 16843552, 16843553,
			16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
			16843560, 16843770, 16843840, 2130968921, 2130969116, 2130969432,
			2130969434, 2130969847, 2130969849 };
	/**
	 * 20 ids sharing positions 0 to 15 with attrIds64. At 16 to 19 this array holds 2130969869 to
	 * 2130969872, while attrIds64 holds 2130969868 to 2130969871, so index 16 reads different ids
	 * in the two.
	 */
	public static final int[] attrIds62 = { 16843551, 16843554, 16843555,
			16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130968921, 2130969116, 2130969432, 2130969434,
			2130969847, 2130969849, 2130969869, 2130969870, 2130969871,
			2130969872 };
	public static final int[] attrIds63 = { 2130968921, 2130968967, 2130969116,
			2130969203, 2130969434, 2130969508, 2130969510, 2130969511,
			2130969512, 2130969513, 2130969634, 2130969847 };
	public static final int[] attrIds64 = { 16843551, 16843554, 16843555,
			16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130968921, 2130969116, 2130969432, 2130969434,
			2130969847, 2130969849, 2130969868, 2130969869, 2130969870,
			2130969871 };
	/**
	 * Ten ids, all upper-range.
	 */
	public static final int[] attrIds65 = { 2130969116, 2130969434, 2130969435,
			2130969436, 2130969480, 2130969482, 2130969483, 2130969851,
			2130969852, 2130969853 };
	/**
	 * 68 ids: nine lower-range, then 59 upper, so 45, the top of the second run of constants,
	 * still fits. Its run of upper values leaves out 2130969252, which attrIds38, attrIds39 and
	 * attrIds41 contain.
	 */
	public static final int[] attrIds66 = { 16842948, 16842996, 16842997,
			16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
			2130968684, 2130968685, 2130968686, 2130968748, 2130968879,
			2130968880, 2130969221, 2130969222, 2130969223, 2130969224,
			2130969225, 2130969226, 2130969227, 2130969228, 2130969229,
			2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
			2130969235, 2130969236, 2130969237, 2130969238, 2130969239,
			2130969240, 2130969241, 2130969242, 2130969243, 2130969244,
			2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
			2130969250, 2130969251, 2130969253, 2130969254, 2130969255,
			2130969256, 2130969257, 2130969258, 2130969259, 2130969260,
			2130969261, 2130969262, 2130969264, 2130969265, 2130969266,
			2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
			2130969379, 2130969383, 2130969389, 2130969393 };
	/**
	 * Nine ids: five lower-range, then four upper.
	 */
	public static final int[] attrIds67 = { 16842927, 16842948, 16843046,
			16843047, 16843048, 2130968955, 2130968960, 2130969384, 2130969617 };
	/**
	 * Four ids, all lower-range; positions 1 and 2 hold two consecutive values.
	 */
	public static final int[] attrIds68 = { 16842931, 16842996, 16842997,
			16843137 };
	public static final int[] attrIds69 = { 2130969157, 2130969161 };
	public static final int[] attrIds70 = { 16843436, 16843437 };
	public static final int[] attrIds71 = { 2130968659, 2130968660, 2130968661,
			2130968662 };
	/**
	 * Six consecutive values, so each entry equals the first plus its index; position 3 holds
	 * 2130969330 + 3 = 2130969333.
	 */
	public static final int[] attrIds72 = { 2130969330, 2130969331, 2130969332,
			2130969333, 2130969334, 2130969335 };
	/**
	 * Six ids: two lower-range values, then four consecutive upper values at positions 2 to 5.
	 */
	public static final int[] attrIds73 = { 16843296, 16843916, 2130969626,
			2130969627, 2130969628, 2130969629 };
	/**
	 * 22 ids: six lower-range, then 16 upper. Positions 1 to 4 hold the four consecutive values
	 * that open attrIds77. Position 8 holds 2130968907, the one number missing between
	 * attrIds115's two runs.
	 */
	public static final int[] attrIds74 = { 16842964, 16843191, 16843192,
			16843193, 16843194, 16843237, 2130968666, 2130968667, 2130968907,
			2130968989, 2130969144, 2130969146, 2130969147, 2130969148,
			2130969151, 2130969152, 2130969566, 2130969600, 2130969608,
			2130969667, 2130969668, 2130969821 };
	public static final int[] attrIds75 = { 16842766, 2130968754, 2130969598,
			2130969633 };
	/**
	 * Ten ids: one lower-range value, then nine upper, ending with three consecutive values at
	 * positions 7 to 9. 2130969910 there is the largest value in any array here, about 16.5
	 * million below Integer.MAX_VALUE, so adding two upper-range values overflows int.
	 */
	public static final int[] attrIds76 = { 16843277, 2130968931, 2130968932,
			2130968933, 2130968934, 2130969448, 2130969553, 2130969908,
			2130969909, 2130969910 };
	public static final int[] attrIds77 = { 16843191, 16843192, 16843193,
			16843194, 2130969175, 2130969187, 2130969188, 2130969195,
			2130969196, 2130969200 };
	/**
	 * 13 ids: one lower-range value, then twelve upper.
	 */
	public static final int[] attrIds78 = { 16843237, 2130968742, 2130968756,
			2130968758, 2130968759, 2130968760, 2130968761, 2130969566,
			2130969600, 2130969608, 2130969658, 2130969667, 2130969668 };
	/**
	 * Eleven ids. Its values at positions 5 and 10 together make up attrIds82, and the one at
	 * position 10 alone is attrIds127.
	 */
	public static final int[] attrIds79 = { 16843015, 2130968726, 2130968728,
			2130968730, 2130968731, 2130968736, 2130968747, 2130968763,
			2130969010, 2130969017, 2130969858 };
	public static final int[] attrIds80 = { 2130969659, 2130969660 };
	public static final int[] attrIds81 = { 2130968956, 2130968958, 2130968959,
			2130968961, 2130969211 };
	public static final int[] attrIds82 = { 2130968736, 2130969858 };
	/**
	 * Two ids that also appear side by side, in this order, in attrIds49, attrIds74, attrIds116,
	 * attrIds117, attrIds120 and attrIds132. The pair starts at positions 13, 17, 7, 6, 8 and 60
	 * respectively, so no single index finds it in all of them.
	 */
	public static final int[] attrIds83 = { 2130969600, 2130969608 };
	/**
	 * Six ids in two runs of three consecutive values, at positions 0 to 2 and 3 to 5.
	 */
	public static final int[] attrIds84 = { 2130969785, 2130969786, 2130969787,
			2130969839, 2130969840, 2130969841 };
	public static final int[] attrIds85 = { 16843958, 16844159, 2130969282 };
	/**
	 * Differs from attrIds85 only at position 0; positions 1 and 2 hold the same ids in both.
	 */
	public static final int[] attrIds86 = { 16842804, 16844159, 2130969282 };
	public static final int[] attrIds87 = { 2130968791, 2130969204 };
	public static final int[] attrIds88 = { 2130969301, 2130969303, 2130969441,
			2130969676, 2130969807 };
	/**
	 * Six lower-range ids. Five of them also appear in attrIds90, which lacks 16843232.
	 */
	public static final int[] attrIds89 = { 16842766, 16842960, 16843156,
			16843230, 16843231, 16843232 };
	/**
	 * 23 ids: 13 lower-range, then ten upper.
	 */
	public static final int[] attrIds90 = { 16842754, 16842766, 16842960,
			16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
			16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609,
			2130968611, 2130968627, 2130968883, 2130969151, 2130969152,
			2130969478, 2130969615, 2130969829 };
	/**
	 * Nine ids: seven lower-range, six of them consecutive at positions 1 to 6, then two upper.
	 */
	public static final int[] attrIds91 = { 16842926, 16843052, 16843053,
			16843054, 16843055, 16843056, 16843057, 2130969541, 2130969669 };
	/**
	 * Six consecutive values; position 5 holds 2130969394 + 5 = 2130969399.
	 */
	public static final int[] attrIds92 = { 2130969394, 2130969395, 2130969396,
			2130969397, 2130969398, 2130969399 };
	public static final int[] attrIds93 = { 2130968631, 2130968967, 2130969431,
			2130969433, 2130969508, 2130969847 };
	public static final int[] attrIds94 = { 2130969481, 2130969484 };
	public static final int[] attrIds95 = { 2130968634, 2130968920, 2130969213,
			2130969400, 2130969432, 2130969619 };
	public static final int[] attrIds96 = { 2130968935, 2130969214 };
	public static final int[] attrIds97 = { 2130969726, 2130969727, 2130969728 };
	/**
	 * Five ids: three lower-range, then two upper. Its last value is also the first of the pair in
	 * attrIds83.
	 */
	public static final int[] attrIds98 = { 16843093, 16843097, 16843173,
			2130969325, 2130969600 };
	/**
	 * 14 ids, all upper-range.
	 */
	public static final int[] attrIds99 = { 2130968666, 2130968989, 2130969173,
			2130969174, 2130969179, 2130969180, 2130969184, 2130969185,
			2130969186, 2130969198, 2130969199, 2130969200, 2130969209,
			2130969385 };
	public static final int[] attrIds100 = { 2130969124, 2130969182, 2130969387,
			2130969493, 2130969499 };
	/**
	 * 35 ids: four lower-range, then 31 upper.
	 */
	public static final int[] attrIds101 = { 16842931, 16842964, 16842973,
			16843039, 2130968704, 2130968958, 2130968959, 2130968978,
			2130968989, 2130969124, 2130969174, 2130969176, 2130969178,
			2130969179, 2130969180, 2130969181, 2130969186, 2130969187,
			2130969188, 2130969189, 2130969190, 2130969191, 2130969192,
			2130969193, 2130969197, 2130969200, 2130969201, 2130969385,
			2130969600, 2130969608, 2130969670, 2130969671, 2130969672,
			2130969673, 2130969830 };
	public static final int[] attrIds102 = { 2130968788, 2130969725 };
	/**
	 * Twelve upper-range ids; positions 0 to 2 and 9 to 11 are runs of three consecutive values.
	 */
	public static final int[] attrIds103 = { 2130968964, 2130968965, 2130968966,
			2130969281, 2130969375, 2130969382, 2130969437, 2130969446,
			2130969485, 2130969831, 2130969832, 2130969833 };
	public static final int[] attrIds104 = { 16843126, 16843465, 2130969488 };
	public static final int[] attrIds105 = { 2130969655 };
	public static final int[] attrIds106 = { 16842972, 16843551, 2130969252,
			2130969432, 2130969865 };
	/**
	 * Its single value also sits at position 1 of attrIds33.
	 */
	public static final int[] attrIds107 = { 2130969358 };
	public static final int[] attrIds108 = { 2130969391, 2130969860 };
	public static final int[] attrIds109 = { 2130969492, 2130969498 };
	/**
	 * Twelve ids: three lower-range, then nine upper, with five consecutive values at positions 3
	 * to 7.
	 */
	public static final int[] attrIds110 = { 16842948, 16842987, 16842993,
			2130969052, 2130969053, 2130969054, 2130969055, 2130969056,
			2130969215, 2130969565, 2130969639, 2130969646 };
	public static final int[] attrIds111 = { 2130969166 };
	public static final int[] attrIds112 = { 2130968694 };
	/**
	 * Twelve ids: three lower-range, then nine upper.
	 */
	public static final int[] attrIds113 = { 16842804, 16843087, 16843088,
			2130968936, 2130968938, 2130968989, 2130969108, 2130969132,
			2130969441, 2130969667, 2130969668, 2130969805 };
	/**
	 * 27 ids: seven lower-range values at positions 0 to 6 and 20 upper ones at 7 to 26.
	 */
	public static final int[] attrIds114 = { 16842804, 16842970, 16843039,
			16843087, 16843088, 16843296, 16843364, 2130968629, 2130968630,
			2130968644, 2130968793, 2130968874, 2130968937, 2130969121,
			2130969124, 2130969132, 2130969153, 2130969212, 2130969549,
			2130969550, 2130969588, 2130969589, 2130969590, 2130969674,
			2130969683, 2130969857, 2130969866 };
	/**
	 * Ten ids in two runs of five consecutive values, at positions 0 to 4 and 5 to 9. The only
	 * number missing between the runs is 2130968907.
	 */
	public static final int[] attrIds115 = { 2130968902, 2130968903, 2130968904,
			2130968905, 2130968906, 2130968908, 2130968909, 2130968910,
			2130968911, 2130968912 };
	/**
	 * Eleven ids: seven consecutive values at positions 0 to 6, then four more.
	 */
	public static final int[] attrIds116 = { 2130968890, 2130968891, 2130968892,
			2130968893, 2130968894, 2130968895, 2130968896, 2130969600,
			2130969608, 2130969667, 2130969668 };
	public static final int[] attrIds117 = { 16843039, 16843040, 16843840,
			2130968666, 2130968689, 2130968901, 2130969600, 2130969608 };
	/**
	 * 25 ids: five lower-range, then 20 upper.
	 */
	public static final int[] attrIds118 = { 16842766, 16842788, 16843078,
			16843486, 16843487, 2130969122, 2130969123, 2130969207, 2130969208,
			2130969392, 2130969783, 2130969784, 2130969788, 2130969789,
			2130969790, 2130969794, 2130969795, 2130969796, 2130969800,
			2130969801, 2130969802, 2130969835, 2130969836, 2130969837,
			2130969842 };
	public static final int[] attrIds119 = { 2130969636, 2130969637, 2130969638 };
	public static final int[] attrIds120 = { 16843039, 2130968610, 2130968632,
			2130968663, 2130968666, 2130968667, 2130968989, 2130969376,
			2130969600, 2130969608 };
	/**
	 * Five ids: four lower-range values, then one upper value at position 4.
	 */
	public static final int[] attrIds121 = { 16842930, 16843126, 16843131,
			16843362, 2130969525 };
	public static final int[] attrIds122 = { 16842960, 2130968881 };
	public static final int[] attrIds123 = { 16843036, 16843156, 16843157,
			16843158, 16843532, 16843533 };
	public static final int[] attrIds124 = { 16843161 };
	public static final int[] attrIds125 = { 2130968939 };
	/**
	 * 14 ids: three lower-range, then eleven upper.
	 */
	public static final int[] attrIds126 = { 16843044, 16843045, 16843074,
			2130969621, 2130969644, 2130969688, 2130969689, 2130969693,
			2130969791, 2130969792, 2130969793, 2130969834, 2130969844,
			2130969845 };
	public static final int[] attrIds127 = { 2130969858 };
	public static final int[] attrIds128 = { 16842754, 16842994, 16843087 };
	/**
	 * 27 upper-range ids that count up by one, with gaps after 2130969717 and after 2130969720. So
	 * position 24 holds 2130969696 + 24 + 2 = 2130969722, not the first value plus 24.
	 */
	public static final int[] attrIds129 = { 2130969696, 2130969697, 2130969698,
			2130969699, 2130969700, 2130969701, 2130969702, 2130969703,
			2130969704, 2130969705, 2130969706, 2130969707, 2130969708,
			2130969709, 2130969710, 2130969711, 2130969712, 2130969713,
			2130969714, 2130969715, 2130969716, 2130969717, 2130969719,
			2130969720, 2130969722, 2130969723, 2130969724 };
	/**
	 * 16 ids: twelve lower-range, then four upper.
	 */
	public static final int[] attrIds130 = { 16842901, 16842902, 16842903,
			16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
			16843108, 16843692, 16844165, 2130969096, 2130969105, 2130969730,
			2130969779 };
	public static final int[] attrIds131 = { 2130969774 };
	/**
	 * 72 ids: seven lower-range values at positions 0 to 6, then 65 upper, of which positions 7 to
	 * 17 are eleven consecutive values.
	 */
	public static final int[] attrIds132 = { 16842766, 16842906, 16843039,
			16843071, 16843088, 16843095, 16843098, 2130968709, 2130968710,
			2130968711, 2130968712, 2130968713, 2130968714, 2130968715,
			2130968716, 2130968717, 2130968718, 2130968719, 2130968913,
			2130968914, 2130968915, 2130968916, 2130968917, 2130968918,
			2130968997, 2130968998, 2130968999, 2130969000, 2130969001,
			2130969002, 2130969003, 2130969004, 2130969011, 2130969012,
			2130969013, 2130969014, 2130969015, 2130969016, 2130969018,
			2130969019, 2130969022, 2130969126, 2130969127, 2130969128,
			2130969129, 2130969135, 2130969136, 2130969137, 2130969138,
			2130969503, 2130969504, 2130969505, 2130969506, 2130969507,
			2130969519, 2130969520, 2130969521, 2130969538, 2130969539,
			2130969540, 2130969600, 2130969608, 2130969648, 2130969649,
			2130969650, 2130969651, 2130969652, 2130969653, 2130969654,
			2130969680, 2130969681, 2130969682 };
	public static final int[] attrIds133 = { 16842804, 2130969005, 2130969006 };
	/**
	 * 30 ids. Positions 5 to 10 hold the same six consecutive values that attrIds1 holds at
	 * positions 3 to 8.
	 */
	public static final int[] attrIds134 = { 16842927, 16843072, 2130968727,
			2130968801, 2130968802, 2130968884, 2130968885, 2130968886,
			2130968887, 2130968888, 2130968889, 2130969300, 2130969302,
			2130969377, 2130969385, 2130969439, 2130969440, 2130969525,
			2130969675, 2130969677, 2130969678, 2130969806, 2130969810,
			2130969811, 2130969812, 2130969813, 2130969814, 2130969815,
			2130969817, 2130969818 };
	/**
	 * Eight ids: seven lower-range, then one upper at position 7.
	 */
	public static final int[] attrIds135 = { 16842804, 16842904, 16842965,
			16842998, 16843071, 16843072, 16843087, 2130968666 };
	public static final int[] attrIds136 = { 16843552, 16843553, 16843554,
			16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
			16843770, 16843840 };
	/**
	 * Eleven ids: one lower-range value, then ten upper.
	 */
	public static final int[] attrIds137 = { 16842960, 2130968650, 2130968877,
			2130968878, 2130968983, 2130969214, 2130969429, 2130969508,
			2130969647, 2130969846, 2130969848 };
	/**
	 * Five upper-range ids; the last four are consecutive.
	 */
	public static final int[] attrIds138 = { 2130968881, 2130969558, 2130969559,
			2130969560, 2130969561 };
	/**
	 * Five ids: two lower-range, then three upper.
	 */
	public static final int[] attrIds139 = { 16842752, 16842970, 2130969494,
			2130969497, 2130969781 };
	/**
	 * Three ids: one lower-range value, then two consecutive upper values.
	 */
	public static final int[] attrIds140 = { 16842964, 2130968666, 2130968667 };
	/**
	 * Its one value also opens attrIds38, attrIds39, attrIds41, attrIds66 and attrIds110, and sits
	 * at position 1 of attrIds67.
	 */
	public static final int[] attrIds141 = { 16842948 };
	/**
	 * Three lower-range ids, with positions 1 and 2 consecutive. Its first value is also the first
	 * entry of attrIds9 and attrIds122 and position 1 of attrIds55.
	 */
	public static final int[] attrIds142 = { 16842960, 16842994, 16842995 };
}
