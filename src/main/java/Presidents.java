/**
 * Holds a fixed table of U.S. presidents keyed by row number and returns the fields of the row
 * whose number matches a selected key, together with a self-contained decimal number type and
 * spreadsheet-style text, date and lookup helpers. A caller sets the key with setPresidentNumber,
 * or reset restores 16. Each getter calls buildEntries while the initialized flag is false;
 * buildEntries refills the parallel column arrays, looks up every column with a linear search and
 * caches seven display values. Changing the key clears the flag, so the next getter rebuilds.
 * Numbers are Decimal values (mantissa times a power of ten), wrapped in Wrapper when stored in
 * Object columns. A lookup miss yields a Wrapper around the NAN sentinel, which prints as "NaN".
 */
public final class Presidents {
   /**
    * Integer Decimal constants with exponent 0, used both as row keys and as numeric table cells;
    * buildEntries stores these same shared instances into the arrays on every rebuild.
    */
   private static final Presidents.Decimal ROW_0 = new Presidents.Decimal(0L);
   private static final Presidents.Decimal ROW_1 = new Presidents.Decimal(1L);
   private static final Presidents.Decimal ROW_10 = new Presidents.Decimal(10L);
   private static final Presidents.Decimal ROW_11 = new Presidents.Decimal(11L);
   private static final Presidents.Decimal ROW_11025 = new Presidents.Decimal(11025L);
   private static final Presidents.Decimal ROW_12 = new Presidents.Decimal(12L);
   private static final Presidents.Decimal ROW_13 = new Presidents.Decimal(13L);
   private static final Presidents.Decimal ROW_14 = new Presidents.Decimal(14L);
   private static final Presidents.Decimal ROW_15 = new Presidents.Decimal(15L);
   private static final Presidents.Decimal ROW_16 = new Presidents.Decimal(16L);
   private static final Presidents.Decimal ROW_16539 = new Presidents.Decimal(16539L);
   private static final Presidents.Decimal ROW_17 = new Presidents.Decimal(17L);
   private static final Presidents.Decimal ROW_18 = new Presidents.Decimal(18L);
   private static final Presidents.Decimal ROW_19 = new Presidents.Decimal(19L);
   private static final Presidents.Decimal ROW_2 = new Presidents.Decimal(2L);
   private static final Presidents.Decimal ROW_20 = new Presidents.Decimal(20L);
   private static final Presidents.Decimal ROW_21 = new Presidents.Decimal(21L);
   private static final Presidents.Decimal ROW_22 = new Presidents.Decimal(22L);
   private static final Presidents.Decimal ROW_23 = new Presidents.Decimal(23L);
   private static final Presidents.Decimal ROW_23337 = new Presidents.Decimal(23337L);
   private static final Presidents.Decimal ROW_23670 = new Presidents.Decimal(23670L);
   private static final Presidents.Decimal ROW_24 = new Presidents.Decimal(24L);
   private static final Presidents.Decimal ROW_25 = new Presidents.Decimal(25L);
   private static final Presidents.Decimal ROW_25290 = new Presidents.Decimal(25290L);
   private static final Presidents.Decimal ROW_26 = new Presidents.Decimal(26L);
   private static final Presidents.Decimal ROW_26659 = new Presidents.Decimal(26659L);
   private static final Presidents.Decimal ROW_26686 = new Presidents.Decimal(26686L);
   private static final Presidents.Decimal ROW_27 = new Presidents.Decimal(27L);
   private static final Presidents.Decimal ROW_28 = new Presidents.Decimal(28L);
   private static final Presidents.Decimal ROW_29 = new Presidents.Decimal(29L);
   private static final Presidents.Decimal ROW_3 = new Presidents.Decimal(3L);
   private static final Presidents.Decimal ROW_30 = new Presidents.Decimal(30L);
   private static final Presidents.Decimal ROW_3098 = new Presidents.Decimal(3098L);
   private static final Presidents.Decimal ROW_31 = new Presidents.Decimal(31L);
   private static final Presidents.Decimal ROW_32 = new Presidents.Decimal(32L);
   private static final Presidents.Decimal ROW_33 = new Presidents.Decimal(33L);
   private static final Presidents.Decimal ROW_34 = new Presidents.Decimal(34L);
   private static final Presidents.Decimal ROW_34446 = new Presidents.Decimal(34446L);
   private static final Presidents.Decimal ROW_35 = new Presidents.Decimal(35L);
   private static final Presidents.Decimal ROW_36 = new Presidents.Decimal(36L);
   private static final Presidents.Decimal ROW_37 = new Presidents.Decimal(37L);
   private static final Presidents.Decimal ROW_38 = new Presidents.Decimal(38L);
   private static final Presidents.Decimal ROW_39 = new Presidents.Decimal(39L);
   private static final Presidents.Decimal ROW_4 = new Presidents.Decimal(4L);
   private static final Presidents.Decimal ROW_40 = new Presidents.Decimal(40L);
   private static final Presidents.Decimal ROW_41 = new Presidents.Decimal(41L);
   private static final Presidents.Decimal ROW_42 = new Presidents.Decimal(42L);
   private static final Presidents.Decimal ROW_43 = new Presidents.Decimal(43L);
   private static final Presidents.Decimal ROW_438 = new Presidents.Decimal(438L);
   private static final Presidents.Decimal ROW_46 = new Presidents.Decimal(46L);
   private static final Presidents.Decimal ROW_49 = new Presidents.Decimal(49L);
   private static final Presidents.Decimal ROW_5 = new Presidents.Decimal(5L);
   private static final Presidents.Decimal ROW_53 = new Presidents.Decimal(53L);
   private static final Presidents.Decimal ROW_56 = new Presidents.Decimal(56L);
   private static final Presidents.Decimal ROW_57 = new Presidents.Decimal(57L);
   private static final Presidents.Decimal ROW_58 = new Presidents.Decimal(58L);
   private static final Presidents.Decimal ROW_6 = new Presidents.Decimal(6L);
   private static final Presidents.Decimal ROW_60 = new Presidents.Decimal(60L);
   private static final Presidents.Decimal ROW_623 = new Presidents.Decimal(623L);
   private static final Presidents.Decimal ROW_63 = new Presidents.Decimal(63L);
   private static final Presidents.Decimal ROW_64 = new Presidents.Decimal(64L);
   private static final Presidents.Decimal ROW_65 = new Presidents.Decimal(65L);
   private static final Presidents.Decimal ROW_66 = new Presidents.Decimal(66L);
   private static final Presidents.Decimal ROW_67 = new Presidents.Decimal(67L);
   private static final Presidents.Decimal ROW_68 = new Presidents.Decimal(68L);
   private static final Presidents.Decimal ROW_6946 = new Presidents.Decimal(6946L);
   private static final Presidents.Decimal ROW_7 = new Presidents.Decimal(7L);
   private static final Presidents.Decimal ROW_70 = new Presidents.Decimal(70L);
   private static final Presidents.Decimal ROW_71 = new Presidents.Decimal(71L);
   private static final Presidents.Decimal ROW_72 = new Presidents.Decimal(72L);
   private static final Presidents.Decimal ROW_73 = new Presidents.Decimal(73L);
   private static final Presidents.Decimal ROW_74 = new Presidents.Decimal(74L);
   private static final Presidents.Decimal ROW_77 = new Presidents.Decimal(77L);
   private static final Presidents.Decimal ROW_78 = new Presidents.Decimal(78L);
   private static final Presidents.Decimal ROW_79 = new Presidents.Decimal(79L);
   private static final Presidents.Decimal ROW_8 = new Presidents.Decimal(8L);
   private static final Presidents.Decimal ROW_80 = new Presidents.Decimal(80L);
   private static final Presidents.Decimal ROW_81 = new Presidents.Decimal(81L);
   private static final Presidents.Decimal ROW_83 = new Presidents.Decimal(83L);
   private static final Presidents.Decimal ROW_85 = new Presidents.Decimal(85L);
   private static final Presidents.Decimal ROW_8615 = new Presidents.Decimal(8615L);
   private static final Presidents.Decimal ROW_88 = new Presidents.Decimal(88L);
   private static final Presidents.Decimal ROW_8800 = new Presidents.Decimal(8800L);
   private static final Presidents.Decimal ROW_9 = new Presidents.Decimal(9L);
   private static final Presidents.Decimal ROW_90 = new Presidents.Decimal(90L);
   /**
    * False until buildEntries has cached the looked-up values for the current key; reset and
    * setPresidentNumber clear it so the next getter rebuilds.
    */
   private boolean initialized;
   private static final int DEFAULT_MODE = 0;
   public static final String TRUE_TEXT = "TRUE";
   private static final String FALSE_TEXT = "FALSE";
   private static final char DECIMAL_POINT = '.';
   private static final char COMMA = ',';
   /**
    * Indexed by weekdayOf(serial, 1) - 1, so index 0 is reached for weekday 1 and prints "Sun".
    */
   private static final String[] SHORT_DAYS = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
   private static final String[] LONG_DAYS = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
   /**
    * Indexed by monthOf(serial) - 1; monthOf returns 1 to 12, so every index stays within the
    * twelve names.
    */
   private static final String[] SHORT_MONTHS = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
   private static final String[] LONG_MONTHS = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
   /**
    * format maps every code of 32 or more to this array at code - 32; the array has one entry, so
    * code 32 gives a hyphen and a larger code would throw ArrayIndexOutOfBoundsException.
    */
   private static final String[] SEPARATOR = new String[]{"-"};
   /**
    * Codes for format: unpadded day (6), hyphen (32), short month name (4), hyphen, two-digit year
    * (10), producing text shaped like "5-Mar-07"; the second array stops after the month.
    */
   public static final int[] DATE_FORMAT_ONE = new int[]{6, 32, 4, 32, 10};
   public static final int[] DATE_FORMAT_TWO = new int[]{6, 32, 4};
   /**
    * Key searched for in rowNumbers; reset sets it to 16, and setPresidentNumber accepts any
    * value, including keys no row has.
    */
   private Presidents.Decimal presidentNumber;
   private Object nameValue;
   private String officeText;
   private String bornText;
   private Object birthplaceValue;
   private String diedText;
   private String ageText;
   private Object burialValue;
   /**
    * Parallel columns: index i of every array belongs to the row whose key is rowNumbers[i]. The
    * lengths differ (43 to 46), and the lookup ranges in buildEntries are matched to each length.
    */
   private final Presidents.Decimal[] rowNumbers;
   private final Object[] names;
   private final Object[] years;
   private final Object[] birthDates;
   private final Object[] birthplaces;
   private final Object[] deathDates;
   private final Object[] ages;
   private final Object[] burialPlaces;
   /**
    * Parsed through the Decimal text constructor: "0." and "1000." have exponent 0 because no
    * digit follows the point, while "0.5" becomes mantissa 5 with exponent -1.
    */
   private static final Presidents.Decimal ZERO_DEC = new Presidents.Decimal("0.");
   private static final Presidents.Decimal TINY_DEC = new Presidents.Decimal("0.00000001");
   private static final Presidents.Decimal TENTH_DEC = new Presidents.Decimal("0.1");
   private static final Presidents.Decimal NORMAL_P_DEC = new Presidents.Decimal("0.2316419");
   private static final Presidents.Decimal NORMAL_B1_DEC = new Presidents.Decimal("0.31938153");
   private static final Presidents.Decimal HALF_DEC = new Presidents.Decimal("0.5");
   private static final Presidents.Decimal ONE_DEC = new Presidents.Decimal("1.");
   private static final Presidents.Decimal TEN_DEC = new Presidents.Decimal("10.");
   private static final Presidents.Decimal HUNDRED_DEC = new Presidents.Decimal("100.");
   private static final Presidents.Decimal THOUSAND_DEC = new Presidents.Decimal("1000.");
   private static final Presidents.Decimal TWELVE_DEC = new Presidents.Decimal("12.");
   private static final Presidents.Decimal DAYS_400_YEARS_DEC = new Presidents.Decimal("146097.");
   private static final Presidents.Decimal DAYS_4_YEARS_DEC = new Presidents.Decimal("1461.");
   private static final Presidents.Decimal DEGREES_180_DEC = new Presidents.Decimal("180.");
   private static final Presidents.Decimal YEAR_1899_DEC = new Presidents.Decimal("1899");
   private static final Presidents.Decimal YEAR_1900_DEC = new Presidents.Decimal("1900.");
   private static final Presidents.Decimal NORMAL_B5_DEC = new Presidents.Decimal("1.330274429");
   private static final Presidents.Decimal NORMAL_B3_DEC = new Presidents.Decimal("1.781477937");
   private static final Presidents.Decimal TWO_DEC = new Presidents.Decimal("2.");
   private static final Presidents.Decimal YEAR_2000_DEC = new Presidents.Decimal("2000.");
   private static final Presidents.Decimal TWENTY_EIGHT_DEC = new Presidents.Decimal("28.");
   private static final Presidents.Decimal TWENTY_NINE_DEC = new Presidents.Decimal("29.");
   private static final Presidents.Decimal THREE_DEC = new Presidents.Decimal("3.");
   private static final Presidents.Decimal THIRTY_DEC = new Presidents.Decimal("30.");
   private static final Presidents.Decimal THIRTY_ONE_DEC = new Presidents.Decimal("31.");
   private static final Presidents.Decimal THIRTY_TWO_DEC = new Presidents.Decimal("32");
   private static final Presidents.Decimal DEGREES_360_DEC = new Presidents.Decimal("360.");
   private static final Presidents.Decimal SECONDS_HOUR = new Presidents.Decimal("3600.");
   private static final Presidents.Decimal DEC_362 = new Presidents.Decimal("362.");
   private static final Presidents.Decimal DAYS_YEAR_DEC = new Presidents.Decimal("365.");
   private static final Presidents.Decimal DAYS_100_YEARS_DEC = new Presidents.Decimal("36524.");
   private static final Presidents.Decimal DEC_367 = new Presidents.Decimal("367.");
   private static final Presidents.Decimal DEC_373 = new Presidents.Decimal("373.");
   private static final Presidents.Decimal DEC_3999 = new Presidents.Decimal("3999.");
   private static final Presidents.Decimal FOUR_DEC = new Presidents.Decimal("4.");
   private static final Presidents.Decimal FOUR_HUNDRED_DEC = new Presidents.Decimal("400.");
   private static final Presidents.Decimal FIFTY_NINE_DEC = new Presidents.Decimal("59.");
   private static final Presidents.Decimal SIX_DEC = new Presidents.Decimal("6.");
   private static final Presidents.Decimal SIXTY = new Presidents.Decimal("60.");
   private static final Presidents.Decimal SECONDS_DAY = new Presidents.Decimal("86400.");
   private static final Presidents.Decimal DEC_9999 = new Presidents.Decimal("9999.");
   private static final Presidents.Decimal NEG_ONE_DEC = new Presidents.Decimal("-1.");
   private static final Presidents.Decimal NEG_TWO_DEC = new Presidents.Decimal("-2.");
   private static final Presidents.Decimal NORMAL_B2_DEC = new Presidents.Decimal("-0.356563782");
   private static final Presidents.Decimal NORMAL_B4_DEC = new Presidents.Decimal("-1.821255978");
   private static final Presidents.Decimal JULIAN_OFFSET_DEC = new Presidents.Decimal("1721425.5");
   private static final Presidents.Decimal TEN_THOUSANDTH_DEC = new Presidents.Decimal("0.0001");
   /**
    * Fourteen zeros used by formatFixed to pad a fraction, so formatFixed requires places to be at
    * most 14 or substring throws.
    */
   private static final String ZERO_PADDING = "00000000000000";
   /**
    * One shared result returned by lookup and binarySearch on a miss; it wraps the NAN sentinel,
    * so toDisplayString renders it as "NaN" and isNumber reports false for it.
    */
   private static final Presidents.Wrapper ERROR_WRAPPER = new Presidents.Wrapper(Presidents.Wrapper.ERROR_VALUE);
   private static final String EMPTY_TEXT = "";
   private static final boolean DEBUG = false;

   /**
    * Allocates the columns, fills each text column with empty strings and each key with zero.
    * Slots buildEntries never writes (death date, age and burial for indexes 37 to 42, and every
    * index from 43 on) therefore read as empty text.
    */
   public Presidents() {
      this.rowNumbers = new Presidents.Decimal[46];
      this.names = new Object[43];
      this.years = new Object[43];
      this.birthDates = new Object[44];
      this.birthplaces = new Object[44];
      this.deathDates = new Object[44];
      this.ages = new Object[45];
      this.burialPlaces = new Object[46];

      int i;
      for(i = 0; i < 46; ++i) {
         this.burialPlaces[i] = "";
      }

      for(i = 0; i < 45; ++i) {
         this.ages[i] = "";
      }

      for(i = 0; i < 44; ++i) {
         this.deathDates[i] = "";
      }

      for(i = 0; i < 44; ++i) {
         this.birthplaces[i] = "";
      }

      for(i = 0; i < 44; ++i) {
         this.birthDates[i] = "";
      }

      for(i = 0; i < 43; ++i) {
         this.years[i] = "";
      }

      for(i = 0; i < 43; ++i) {
         this.names[i] = "";
      }

      for(i = 0; i < 46; ++i) {
         this.rowNumbers[i] = ROW_0;
      }

      // Sets the default key before any getter can run, so a fresh instance answers for key 16.
      this.reset(0);
   }

   /**
    * The mode argument is ignored; the key returns to 16 and the cache is invalidated, so the next
    * getter rebuilds.
    */
   public void reset(int mode) {
      this.presidentNumber = ROW_16;
      this.initialized = false;
   }

   /**
    * Stores the key without validation and marks the cache stale; a null key makes the next getter
    * throw a NullPointerException inside the lookup comparison.
    */
   public void setPresidentNumber(Presidents.Decimal value) {
      this.presidentNumber = value;
      this.initialized = false;
   }

   public Presidents.Decimal getPresidentNumber() {
      return this.presidentNumber;
   }

   /**
    * Like every getter here, builds lazily: the first call after a key change runs buildEntries
    * and later calls return the cached value. The result is the name String, or ERROR_WRAPPER
    * itself when no row has the key.
    */
   public Object getNameValue() {
      if (!this.initialized) this.buildEntries();

      return this.nameValue;
   }

   /**
    * Holds "Office " followed by the years column, for example "Office 1861-1865" for key 16, or
    * "Office NaN" on a miss.
    */
   public String getOfficeText() {
      if (!this.initialized) this.buildEntries();

      return this.officeText;
   }

   public String getBornText() {
      if (!this.initialized) this.buildEntries();

      return this.bornText;
   }

   /**
    * Object result: a String birthplace for a found row, ERROR_WRAPPER when the key lies outside
    * every row searched for this column.
    */
   public Object getBirthplaceValue() {
      if (!this.initialized) this.buildEntries();

      return this.birthplaceValue;
   }

   public String getDiedText() {
      if (!this.initialized) this.buildEntries();

      return this.diedText;
   }

   /**
    * With the default key 16 this is "Age 56", since ages[15] wraps the integer 56 and trimmedText
    * prints it without a point.
    */
   public String getAgeText() {
      if (!this.initialized) this.buildEntries();

      return this.ageText;
   }

   /**
    * For keys 38 to 43 this is the empty string left by the constructor, because those rows set no
    * burial place.
    */
   public Object getBurialValue() {
      if (!this.initialized) this.buildEntries();

      return this.burialValue;
   }

   // Fills the table and picks the entries of the row whose key matches the selected key.
   private void buildEntries() {
      // Read once so all seven lookups below use the same key even if the field were changed
      // meanwhile.
      Presidents.Decimal selected = this.presidentNumber;
      // Every rebuild rewrites the whole table from constants, so running it again for a new key
      // gives the same table and only the lookups differ.
      this.rowNumbers[0] = ROW_1;
      this.names[0] = "George Washington";
      this.years[0] = "1732-1799";
      this.birthDates[0] = "22 Feb 1732";
      this.birthplaces[0] = "Virginia";
      this.deathDates[0] = "14 Dec 1799";
      // Ages are numeric cells wrapped in Wrapper rather than text, so toDisplayString prints them
      // through plainText: the 67 here becomes "67".
      this.ages[0] = new Presidents.Wrapper(ROW_67);
      this.burialPlaces[0] = "Mount Vernon";
      this.rowNumbers[1] = ROW_2;
      this.names[1] = "John Adams";
      this.years[1] = "1735-1826";
      this.birthDates[1] = "30 Oct 1735";
      this.birthplaces[1] = "Massachusetts";
      this.deathDates[1] = "04 Jul 1826";
      this.ages[1] = new Presidents.Wrapper(ROW_90);
      this.burialPlaces[1] = "Quincy Con Church";
      this.rowNumbers[2] = ROW_3;
      this.names[2] = "Thomas Jefferson";
      this.years[2] = "1801-1809";
      this.birthDates[2] = "13 Apr 1743";
      this.birthplaces[2] = "Virginia";
      this.deathDates[2] = "04 Jul 1826";
      this.ages[2] = new Presidents.Wrapper(ROW_83);
      this.burialPlaces[2] = "Monticello";
      this.rowNumbers[3] = ROW_4;
      this.names[3] = "James Madison";
      this.years[3] = "1809-1817";
      this.birthDates[3] = "16 Mar 1751";
      this.birthplaces[3] = "Virginia";
      this.deathDates[3] = "28 Jun 1836";
      this.ages[3] = new Presidents.Wrapper(ROW_85);
      this.burialPlaces[3] = "Virginia";
      this.rowNumbers[4] = ROW_5;
      this.names[4] = "James Monroe";
      this.years[4] = "1817-1825";
      this.birthDates[4] = "28 Apr 1758";
      this.birthplaces[4] = "Virginia";
      this.deathDates[4] = "04 Jul 1831";
      this.ages[4] = new Presidents.Wrapper(ROW_73);
      this.burialPlaces[4] = "New York City";
      this.rowNumbers[5] = ROW_6;
      this.names[5] = "John Quincy Adams";
      this.years[5] = "1825-1829";
      this.birthDates[5] = "11 Jul 1767";
      this.birthplaces[5] = "Massachusetts";
      this.deathDates[5] = "24 Feb 1848";
      this.ages[5] = new Presidents.Wrapper(ROW_80);
      this.burialPlaces[5] = "Speaker Room";
      this.rowNumbers[6] = ROW_7;
      this.names[6] = "Andrew Jackson";
      this.years[6] = "1829-1837";
      this.birthDates[6] = "15 Mar 1767";
      this.birthplaces[6] = "South Carolina";
      this.deathDates[6] = "08 Jun 1845";
      this.ages[6] = new Presidents.Wrapper(ROW_78);
      this.burialPlaces[6] = "Nashville Tennesse";
      this.rowNumbers[7] = ROW_8;
      this.names[7] = "Martin Van Buren";
      this.years[7] = "1837-1841";
      this.birthDates[7] = "05 Dec 1782";
      this.birthplaces[7] = "New York";
      this.deathDates[7] = "24 Jul 1862";
      this.ages[7] = new Presidents.Wrapper(ROW_79);
      this.burialPlaces[7] = "Kinderhook";
      this.rowNumbers[8] = ROW_9;
      this.names[8] = "William Henry Harrison";
      this.years[8] = "1841-1841";
      this.birthDates[8] = "09 Feb 1773";
      this.birthplaces[8] = "Virginia";
      this.deathDates[8] = "04 Apr 1841";
      this.ages[8] = new Presidents.Wrapper(ROW_68);
      this.burialPlaces[8] = "The White House";
      this.rowNumbers[9] = ROW_10;
      this.names[9] = "John Tyler";
      this.years[9] = "1841-1845";
      this.birthDates[9] = "29 Mar 1790";
      this.birthplaces[9] = "Virginia";
      this.deathDates[9] = "17 Jan 1862";
      this.ages[9] = new Presidents.Wrapper(ROW_71);
      this.burialPlaces[9] = "Richmond Virginia";
      this.rowNumbers[10] = ROW_11;
      this.names[10] = "James Knox Polk";
      this.years[10] = "1845-1849";
      this.birthDates[10] = "02 Nov 1795";
      this.birthplaces[10] = "North Carolina";
      this.deathDates[10] = "15 Jun 1849";
      this.ages[10] = new Presidents.Wrapper(ROW_53);
      this.burialPlaces[10] = "Nashville Tennesse";
      this.rowNumbers[11] = ROW_12;
      this.names[11] = "Zachary Taylor";
      this.years[11] = "1849-1850";
      this.birthDates[11] = "24 Nov 1784";
      this.birthplaces[11] = "Virginia";
      this.deathDates[11] = "09 Jul 1850";
      this.ages[11] = new Presidents.Wrapper(ROW_65);
      this.burialPlaces[11] = "The White House";
      this.rowNumbers[12] = ROW_13;
      this.names[12] = "Millard Fillmore";
      this.years[12] = "1850-1853";
      this.birthDates[12] = "07 Jan 1800";
      this.birthplaces[12] = "New York";
      this.deathDates[12] = "08 Mar 1874";
      this.ages[12] = new Presidents.Wrapper(ROW_74);
      this.burialPlaces[12] = "Buffalo, New York";
      this.rowNumbers[13] = ROW_14;
      this.names[13] = "Franklin Pierce";
      this.years[13] = "1853-1857";
      this.birthDates[13] = "23 Nov 1804";
      this.birthplaces[13] = "New Hampshire";
      this.deathDates[13] = "08 Oct 1869";
      this.ages[13] = new Presidents.Wrapper(ROW_64);
      this.burialPlaces[13] = "New Hampshire";
      this.rowNumbers[14] = ROW_15;
      this.names[14] = "James Buchanan";
      this.years[14] = "1857-1861";
      this.birthDates[14] = "23 Apr 1791";
      this.birthplaces[14] = "Pennsylvania";
      this.deathDates[14] = "01 Jun 1868";
      this.ages[14] = new Presidents.Wrapper(ROW_77);
      this.burialPlaces[14] = "Pennsylvania";
      this.rowNumbers[15] = ROW_16;
      this.names[15] = "Abraham Lincoln";
      this.years[15] = "1861-1865";
      this.birthDates[15] = "12 Feb 1809";
      this.birthplaces[15] = "Kentucky";
      this.deathDates[15] = "15 Apr 1865";
      this.ages[15] = new Presidents.Wrapper(ROW_56);
      this.burialPlaces[15] = "Shot Ford Theater";
      this.rowNumbers[16] = ROW_17;
      this.names[16] = "Andrew Johnson";
      this.years[16] = "1865-1869";
      this.birthDates[16] = "29 Dec 1808";
      this.birthplaces[16] = "North Carolina";
      this.deathDates[16] = "31 Jul 1875";
      this.ages[16] = new Presidents.Wrapper(ROW_66);
      this.burialPlaces[16] = "Tennessee";
      this.rowNumbers[17] = ROW_18;
      this.names[17] = "Ulysses S Grant";
      this.years[17] = "1869-1877";
      this.birthDates[17] = "27 Apr 1822";
      this.birthplaces[17] = "Ohio";
      this.deathDates[17] = "23 Jul 1885";
      this.ages[17] = new Presidents.Wrapper(ROW_63);
      this.burialPlaces[17] = "New York";
      this.rowNumbers[18] = ROW_19;
      this.names[18] = "Rutherford B Hayes";
      this.years[18] = "1877-1881";
      this.birthDates[18] = "04 Oct 1822";
      this.birthplaces[18] = "Delaware Ohio";
      this.deathDates[18] = "17 Jan 1893";
      this.ages[18] = new Presidents.Wrapper(ROW_70);
      this.burialPlaces[18] = "Fremont Ohio";
      this.rowNumbers[19] = ROW_20;
      this.names[19] = "James A Garfield";
      this.years[19] = "1881-1881";
      this.birthDates[19] = "19 Nov 1831";
      this.birthplaces[19] = "Orange, Ohio";
      this.deathDates[19] = "19 Sep 1881";
      this.ages[19] = new Presidents.Wrapper(ROW_49);
      this.burialPlaces[19] = "New Jersey";
      this.rowNumbers[20] = ROW_21;
      this.names[20] = "Chester Alan Arthur";
      this.years[20] = "1881-1885";
      this.birthDates[20] = "05 Oct 1829";
      this.birthplaces[20] = "Fairfield, Vermont";
      this.deathDates[20] = "18 Nov 1886";
      this.ages[20] = new Presidents.Wrapper(ROW_56);
      this.burialPlaces[20] = "New York City";
      this.rowNumbers[21] = ROW_22;
      this.names[21] = "Grover Cleveland";
      this.years[21] = "1885-1889";
      this.birthDates[21] = "18 Mar 1837";
      this.birthplaces[21] = "New Jersey";
      // From here on several death dates are numeric Wrapper cells instead of text;
      // toDisplayString prints their digits as they are, so this row shows "Died 3098" with no
      // date formatting applied.
      this.deathDates[21] = new Presidents.Wrapper(ROW_3098);
      this.ages[21] = new Presidents.Wrapper(ROW_71);
      this.burialPlaces[21] = "New Jersey";
      this.rowNumbers[22] = ROW_23;
      this.names[22] = "Benjamin Harrison";
      this.years[22] = "1889-1893";
      this.birthDates[22] = "20 Aug 1833";
      this.birthplaces[22] = "North Bend, Ohio";
      this.deathDates[22] = new Presidents.Wrapper(ROW_438);
      this.ages[22] = new Presidents.Wrapper(ROW_67);
      this.burialPlaces[22] = "Indianapolis";
      this.rowNumbers[23] = ROW_24;
      // Key 24 repeats the data of key 22 in its own slot; keys stay distinct, so each resolves to
      // its own index in the linear search.
      this.names[23] = "Grover Cleveland";
      this.years[23] = "1893-1897";
      this.birthDates[23] = "18 Mar 1837";
      this.birthplaces[23] = "New Jersey";
      this.deathDates[23] = new Presidents.Wrapper(ROW_3098);
      this.ages[23] = new Presidents.Wrapper(ROW_71);
      this.burialPlaces[23] = "New Jersey";
      this.rowNumbers[24] = ROW_25;
      this.names[24] = "William McKinley";
      this.years[24] = "1897-1901";
      this.birthDates[24] = "29 Jan 1843";
      this.birthplaces[24] = "Niles, Ohio";
      this.deathDates[24] = new Presidents.Wrapper(ROW_623);
      this.ages[24] = new Presidents.Wrapper(ROW_58);
      this.burialPlaces[24] = "Shot in New York";
      this.rowNumbers[25] = ROW_26;
      this.names[25] = "Theodor Roosevelt";
      this.years[25] = "1901-1909";
      this.birthDates[25] = "27 Oct 1858";
      this.birthplaces[25] = "New York";
      this.deathDates[25] = new Presidents.Wrapper(ROW_6946);
      this.ages[25] = new Presidents.Wrapper(ROW_60);
      this.burialPlaces[25] = "New York";
      this.rowNumbers[26] = ROW_27;
      this.names[26] = "William H Taft";
      this.years[26] = "1909-1913";
      this.birthDates[26] = "15 Sep 1857";
      this.birthplaces[26] = "Cincinnati, Ohio";
      this.deathDates[26] = new Presidents.Wrapper(ROW_11025);
      this.ages[26] = new Presidents.Wrapper(ROW_72);
      this.burialPlaces[26] = "Washington DC";
      this.rowNumbers[27] = ROW_28;
      this.names[27] = "Woodrow Wilson";
      this.years[27] = "1913-1921";
      this.birthDates[27] = "28 Dec 1856";
      this.birthplaces[27] = "Virginia";
      this.deathDates[27] = new Presidents.Wrapper(ROW_8800);
      this.ages[27] = new Presidents.Wrapper(ROW_67);
      this.burialPlaces[27] = "Washington DC";
      this.rowNumbers[28] = ROW_29;
      this.names[28] = "Warren G Harding";
      this.years[28] = "1921-1923";
      this.birthDates[28] = "02 Nov 1865";
      this.birthplaces[28] = "Ohio";
      this.deathDates[28] = new Presidents.Wrapper(ROW_8615);
      this.ages[28] = new Presidents.Wrapper(ROW_57);
      this.burialPlaces[28] = "San Francisco";
      this.rowNumbers[29] = ROW_30;
      this.names[29] = "Calvin Coolidge";
      this.years[29] = "1923-1929";
      this.birthDates[29] = "04 Jul 1872";
      this.birthplaces[29] = "Plymouth Vermont";
      this.deathDates[29] = "05 Jan 1933";
      this.ages[29] = new Presidents.Wrapper(ROW_60);
      this.burialPlaces[29] = "Massachusetts";
      this.rowNumbers[30] = ROW_31;
      this.names[30] = "Herbert C Hoover";
      this.years[30] = "1929-1933";
      this.birthDates[30] = "10 Aug 1874";
      this.birthplaces[30] = "West Branch, Iowa";
      this.deathDates[30] = new Presidents.Wrapper(ROW_23670);
      this.ages[30] = new Presidents.Wrapper(ROW_90);
      this.burialPlaces[30] = "New York";
      this.rowNumbers[31] = ROW_32;
      this.names[31] = "Franklin Roosevelt";
      this.years[31] = "1933-1945";
      this.birthDates[31] = "30 Jan 1882";
      this.birthplaces[31] = "New York";
      this.deathDates[31] = new Presidents.Wrapper(ROW_16539);
      this.ages[31] = new Presidents.Wrapper(ROW_63);
      this.burialPlaces[31] = "Georgia";
      this.rowNumbers[32] = ROW_33;
      this.names[32] = "Harry S Truman";
      this.years[32] = "1945-1953";
      this.birthDates[32] = "08 May 1884";
      this.birthplaces[32] = "Lamar, Missouri";
      this.deathDates[32] = new Presidents.Wrapper(ROW_26659);
      this.ages[32] = new Presidents.Wrapper(ROW_88);
      this.burialPlaces[32] = "Kansas C, Missouri";
      this.rowNumbers[33] = ROW_34;
      this.names[33] = "Dwight Eisenhower";
      this.years[33] = "1953-1961";
      this.birthDates[33] = "14 Oct 1890";
      this.birthplaces[33] = "Denison, Texas";
      this.deathDates[33] = new Presidents.Wrapper(ROW_25290);
      this.ages[33] = new Presidents.Wrapper(ROW_78);
      this.burialPlaces[33] = "Washington DC";
      this.rowNumbers[34] = ROW_35;
      this.names[34] = "John F Kennedy";
      this.years[34] = "1961-1963";
      this.birthDates[34] = "29 May 1917";
      this.birthplaces[34] = "Massachusetts";
      this.deathDates[34] = new Presidents.Wrapper(ROW_23337);
      this.ages[34] = new Presidents.Wrapper(ROW_46);
      this.burialPlaces[34] = "Dallas, Texas";
      this.rowNumbers[35] = ROW_36;
      this.names[35] = "Lyndon B Johnson";
      this.years[35] = "1963-1969";
      this.birthDates[35] = "27 Aug 1908";
      this.birthplaces[35] = "Texas";
      this.deathDates[35] = new Presidents.Wrapper(ROW_26686);
      this.ages[35] = new Presidents.Wrapper(ROW_46);
      this.burialPlaces[35] = "San Antonio, Texas";
      this.rowNumbers[36] = ROW_37;
      this.names[36] = "Richard M Nixon";
      this.years[36] = "1969-1974";
      this.birthDates[36] = "09 Jan 1913";
      this.birthplaces[36] = "California";
      this.deathDates[36] = new Presidents.Wrapper(ROW_34446);
      this.ages[36] = new Presidents.Wrapper(ROW_81);
      this.burialPlaces[36] = "New York";
      this.rowNumbers[37] = ROW_38;
      this.names[37] = "Gerald R Ford";
      this.years[37] = "1974-1977";
      this.birthDates[37] = "14 Jul 1913";
      this.birthplaces[37] = "Omaha, Nebraska";

      // Rows from key 38 on set only name, years, birth date and birthplace; their death, age and
      // burial cells keep the constructor's empty strings, so key 40 yields "Died " and "Age ".
      this.rowNumbers[38] = ROW_39;
      this.names[38] = "James Earl Carter";
      this.years[38] = "1977-1981";
      this.birthDates[38] = "01 Oct 1924";
      this.birthplaces[38] = "Plains, Georgia";

      this.rowNumbers[39] = ROW_40;
      this.names[39] = "Ronald W Reagan";
      this.years[39] = "1981-1989";
      this.birthDates[39] = "06 Feb 1911";
      this.birthplaces[39] = "Tampico, Illinois";

      this.rowNumbers[40] = ROW_41;
      this.names[40] = "George H Bush";
      this.years[40] = "1989-1993";
      this.birthDates[40] = "12 Jun 1924";
      this.birthplaces[40] = "Massachusetts";

      this.rowNumbers[41] = ROW_42;
      this.names[41] = "William J Clinton";
      this.years[41] = "1993-2000";
      this.birthDates[41] = "19 Aug 1946";
      this.birthplaces[41] = "Arkansas";

      this.rowNumbers[42] = ROW_43;
      this.names[42] = "George Walker Bush";
      this.years[42] = "2001-2004";
      this.birthDates[42] = "06 Jul 1946";
      this.birthplaces[42] = "New Haven, Connecticut";

      // Keys past the last row are zero. A key of 0 matches index 43 in the birth date, death
      // date, age and burial lookups, whose ranges reach that far, and returns an empty cell,
      // while the name and office lookups stop at index 42 and return ERROR_WRAPPER.
      this.rowNumbers[43] = ROW_0;
      this.rowNumbers[44] = ROW_0;
      this.rowNumbers[45] = ROW_0;
      // Unsorted linear lookup over indexes 0 to 42 with the value read from the same index: key
      // 16 matches rowNumbers[15] and returns "Abraham Lincoln". Keys compare numerically, so a
      // key of 16.0 matches too.
      Object name = lookup(selected, this.rowNumbers, 0, 42, this.names, 0, 42, false);
      // Text fields go through toDisplayString, which passes strings unchanged and prints a miss
      // as "NaN", giving "Office NaN".
      String office = "Office " + toDisplayString(lookup(selected, this.rowNumbers, 0, 42, this.years, 0, 42, false));
      String born = "Born " + toDisplayString(lookup(selected, this.rowNumbers, 0, 43, this.birthDates, 0, 43, false));
      Object birthplace = lookup(selected, this.rowNumbers, 0, 43, this.birthplaces, 0, 43, false);
      String died = "Died " + toDisplayString(lookup(selected, this.rowNumbers, 0, 43, this.deathDates, 0, 43, false));
      String age = "Age " + toDisplayString(lookup(selected, this.rowNumbers, 0, 44, this.ages, 0, 44, false));
      // The burial range runs to index 45, the full length of both burialPlaces and rowNumbers.
      Object burial = lookup(selected, this.rowNumbers, 0, 45, this.burialPlaces, 0, 45, false);
      this.nameValue = name;
      this.officeText = office;
      this.bornText = born;
      this.birthplaceValue = birthplace;
      this.diedText = died;
      this.ageText = age;
      this.burialValue = burial;
      // Set last, so an exception in a lookup leaves the cache marked stale and the next getter
      // retries the whole build.
      this.initialized = true;
   }

   public static Presidents.Decimal add(Presidents.Decimal left, Presidents.Decimal right) {
      return left.add(right);
   }

   public static Presidents.Decimal subtract(Presidents.Decimal left, Presidents.Decimal right) {
      return left.subtract(right);
   }

   public static Presidents.Decimal divide(Presidents.Decimal left, Presidents.Decimal right) {
      return left.divide(right);
   }

   public static Presidents.Decimal multiply(Presidents.Decimal left, Presidents.Decimal right) {
      return left.multiply(right);
   }

   public static Presidents.Decimal toDecimal(int value) {
      return new Presidents.Decimal(value);
   }

   public static int toInt(Presidents.Decimal value) {
      // Truncates toward zero through toLong and then narrows to int, keeping only the low 32 bits
      // for values outside the int range.
      return (int)value.toLong();
   }

   /**
    * Floor-based remainder whose sign follows the divisor: remainder(-7, 3) = -7 - 3 *
    * floor(-2.333...) = -7 - 3 * (-3) = 2.
    */
   public static Presidents.Decimal remainder(Presidents.Decimal dividend, Presidents.Decimal divisor) {
      return subtract(dividend, multiply(divisor, Presidents.Decimal.floor(divide(dividend, divisor))));
   }

   /**
    * Accepts only characters Java classifies as lower or upper case, so digits, spaces and
    * title-case letters give false.
    */
   public static boolean isLetter(char c) {
      return Character.isLowerCase(c) || Character.isUpperCase(c);
   }

   /**
    * Wrapper.isEmpty always returns false, so validity comes down to the value not comparing equal
    * to the NAN sentinel.
    */
   private static final boolean isValidValue(Presidents.Decimal value) {
      return !Presidents.Wrapper.isEmpty(value) && !Presidents.Wrapper.isNull(value);
   }

   // Plain text of the value without trailing fraction zeros or a trailing point.
   private static final String trimmedText(Presidents.Decimal value) {
      String text = Presidents.Wrapper.toText(value);
      // Zeros are stripped only when a point exists, so "100" keeps its zeros; "2.500" becomes
      // "2.5", and "3.000" becomes "3." and then "3" at the return. "NaN" has no point and comes
      // back unchanged.
      if(text.indexOf('.') != -1) {
         int last;
         for(last = text.length() - 1; last >= 0 && text.charAt(last) == '0'; --last) {
            ;
         }

         text = text.substring(0, last + 1);
      }

      return text.endsWith(".")?text.substring(0, text.length() - 1):text;
   }

   private static final String longText(long value) {
      return Long.toString(value);
   }

   /**
    * Splits on each occurrence of one character and keeps empty pieces: "a..b" gives ["a", "",
    * "b"] and a trailing separator gives a final "". The first pass counts separators so the array
    * is sized exactly.
    */
   private static final String[] split(String text, char separator) {
      int count = 0;

      for(int i = 0; i < text.length(); ++i) {
         if(text.charAt(i) == separator) {
            ++count;
         }
      }

      String[] parts = new String[count + 1];
      if(count == 0) {
         parts[0] = text;
      } else {
         count = 0;
         int previous = -1;

         for(int i = 0; i < text.length(); ++i) {
            if(text.charAt(i) == separator) {
               parts[count++] = text.substring(previous + 1, i);
               previous = i;
            }
         }

         if(previous == text.length() - 1) {
            parts[count] = "";
         } else {
            parts[count] = text.substring(previous + 1, text.length());
         }
      }

      return parts;
   }

   /**
    * True for any String and for a Wrapper holding the NAN sentinel; false for a Wrapper with a
    * real number and for every other type, including Boolean and null.
    */
   private static final boolean isTextOrError(Object value) {
      if(value instanceof Presidents.Wrapper) {
         return !isValidValue(((Presidents.Wrapper)value).getValue());
      } else {
         return value instanceof String;
      }
   }

   private static final boolean isInvalid(Presidents.Decimal value) {
      return !isValidValue(value);
   }

   /**
    * Same floor-based formula as remainder, so modulus(-7, 3) is also 2.
    */
   private static final Presidents.Decimal modulus(Presidents.Decimal dividend, Presidents.Decimal divisor) {
      return subtract(dividend, multiply(divisor, Presidents.Decimal.floor(divide(dividend, divisor))));
   }

   // Rounds the value half away from zero to the given number of decimal places.
   private static final Presidents.Decimal scaleAdjust(Presidents.Decimal value, Presidents.Decimal scale) {
      // Either argument equal to the NAN sentinel short-circuits to the error value before any
      // arithmetic.
      if(!isValidValue(value) || !isValidValue(scale)) {
         return Presidents.Wrapper.ERROR_VALUE;
      }
      // Rounding the absolute value and restoring the sign makes halves round away from zero:
      // -2.345 at scale 2 gives 234.5, round gives 235, and -235 / 100 = -2.35.
      Presidents.Decimal sign = Presidents.Decimal.isLess(value, ZERO_DEC) ? NEG_ONE_DEC : ONE_DEC;
      Presidents.Decimal absValue = Presidents.Decimal.absValue(value);
      // power with a whole exponent multiplies ten by itself; scale 0 yields one and scale -1
      // yields 0.1, which rounds to the nearest ten.
      Presidents.Decimal divisor = Presidents.Decimal.power(TEN_DEC, scale);
      Presidents.Decimal product = multiply(absValue, divisor);
      return divide(multiply(sign, Presidents.Decimal.round(product)), divisor);
   }

   /**
    * Parses through the Decimal text constructor; any text Long.parseLong rejects, such as
    * letters, a comma or exponent notation, returns the error value instead of throwing.
    */
   public static final Presidents.Decimal parseText(String text) {
      String normalized = text.replace('.', '.');
      try {
         return Presidents.Wrapper.parse(normalized);
      } catch (NumberFormatException e) {
         return Presidents.Wrapper.ERROR_VALUE;
      }
   }

   public static final String plainText(Presidents.Decimal value) {
      return trimmedText(value);
   }

   public static final String booleanText(boolean value) {
      return value?TRUE_TEXT:FALSE_TEXT;
   }

   /**
    * Numbers print through trimmedText (a Wrapper of 2.50 prints "2.5"), Booleans as TRUE or
    * FALSE, strings unchanged, and anything else, including null, as an empty string.
    */
   public static final String toDisplayString(Object value) {
      return value instanceof Presidents.Wrapper?plainText(((Presidents.Wrapper)value).getValue()):(value instanceof Boolean?booleanText(((Boolean)value).booleanValue()):(value instanceof String?(String)value:""));
   }

   /**
    * Same parse as parseText, but unparseable text yields zero instead of the error value, so
    * callers cannot tell bad text from a real zero.
    */
   public static final Presidents.Decimal parseOrZero(String text) {
      try {
         return Presidents.Wrapper.parse(text.replace('.', '.'));
      } catch (NumberFormatException e) {
         return ZERO_DEC;
      }
   }

   /**
    * The error value prints as "NaN" through Decimal.toString; other values are printed with
    * trailing fraction zeros removed.
    */
   public static final String toDecimalText(Presidents.Decimal value) {
      return isInvalid(value)?String.valueOf(Presidents.Wrapper.ERROR_VALUE):trimmedText(value).replace('.', '.');
   }

   /**
    * Same dispatch as toDisplayString except that numbers go through toDecimalText, and the String
    * test comes before the Boolean test.
    */
   public static final String toDecimalObjectText(Object value) {
      return value instanceof Presidents.Wrapper?toDecimalText(((Presidents.Wrapper)value).getValue()):(value instanceof String?(String)value:(value instanceof Boolean?booleanText(((Boolean)value).booleanValue()):""));
   }

   /**
    * Fixed-point text: rounds half away from zero with scaleAdjust, then pads the fraction to
    * exactly places digits. 2.5 with places 3 gives "2.500"; 1.2345 with places 2 rounds to 1.23;
    * 7 with places 2 has no point after trimming and becomes "7.00".
    */
   public static final String formatFixed(Presidents.Decimal value, int places) {
      if(isInvalid(value)) {
         return String.valueOf(Presidents.Wrapper.ERROR_VALUE);
      } else {
         String text = trimmedText(scaleAdjust(value, new Presidents.Decimal(places)));
         // Text containing an exponent letter is returned as is, without padding.
         if(text.indexOf('e') != -1) {
            return text;
         } else if(text.indexOf('E') != -1) {
            return text;
         } else if(places > 0) {
            String[] parts = split(text, '.');
            String fraction;
            // No point after trimming means the rounded value is whole, so the whole fraction
            // comes from the padding.
            if(parts.length < 2) {
               fraction = ZERO_PADDING.substring(0, places);
               return parts[0] + '.' + fraction;
            } else {
               fraction = (parts[1] + ZERO_PADDING).substring(0, places);
               return parts[0] + '.' + fraction;
            }
         } else {
            // With zero or negative places the trimmed text is returned; 3.6 with places 0 rounds
            // to 4.0, which trimmedText has already shortened to "4".
            return text.endsWith(".0")?text.substring(0, text.length() - 2):text;
         }
      }
   }

   /**
    * Empty text comes back as the same String; text that parses becomes a numeric Wrapper and
    * anything else comes back as the original String, so "12.5" yields a Wrapper and "n/a" stays
    * text.
    */
   public static final Object parseObject(String text) {
      if (text.compareTo("") == 0) {
         return text;
      }
      String normalized = text.replace('.', '.');
      try {
         return new Presidents.Wrapper(Presidents.Wrapper.parse(normalized));
      } catch (NumberFormatException e) {
         return text;
      }
   }

   // Builds text from format codes: values above 31 select a separator, the others a date or time part.
   public static final String format(int[] codes, Presidents.Decimal value) {
      // A value equal to the NAN sentinel gives empty text whatever the codes are.
      if(!isValidValue(value)) {
         return "";
      } else {
         // Date parts use the whole-day serial, its fraction truncated toward zero by toLong; time
         // parts take the full value so its fraction selects the time of day.
         long serial = value.toLong();
         long part = 0L;
         String text = "";
         int count = codes.length;

         for(int i = 0; i < count; ++i) {
            if(codes[i] > 31) {
               text = text + Presidents.SEPARATOR[codes[i] - 32];
            } else {
               switch(codes[i]) {
                  case 2:
                     text = text + longText(monthOf(serial));
                     break;
                  case 3:
                     part = monthOf(serial);
                     if(part < 10L) {
                        text = text + "0";
                     }

                     text = text + longText(part);
                     break;
                  case 4:
                     text = text + SHORT_MONTHS[(int)monthOf(serial) - 1];
                     break;
                  case 5:
                     text = text + LONG_MONTHS[(int)monthOf(serial) - 1];
                     break;
                  case 6:
                     text = text + longText(dayOf(serial));
                     break;
                  case 7:
                     part = dayOf(serial);
                     if(part < 10L) {
                        text = text + "0";
                     }

                     text = text + longText(part);
                     break;
                  case 8:
                     text = text + SHORT_DAYS[(int)weekdayOf(serial, 1L) - 1];
                     break;
                  case 9:
                     text = text + LONG_DAYS[(int)weekdayOf(serial, 1L) - 1];
                     break;
                  case 10:
                     // Two-digit year with a leading zero: a year of 1905 prints "05".
                     part = yearOf(serial) % 100L;
                     if(part < 10L) {
                        text = text + "0";
                     }

                     text = text + longText(part);
                     break;
                  case 11:
                     text = text + longText(yearOf(serial));
                     break;
                  case 12:
                     // Unpadded hour from the day fraction, printed by trimmedText so a value such
                     // as 9.0 shows as "9".
                     text = text + trimmedText(hourOfDay(value));
                     break;
                  case 13:
                     part = hourOfDay(value).toLong();
                     if(part < 10L) {
                        text = text + "0";
                     }

                     text = text + longText(part);
                     break;
                  case 14:
                     // Twelve-hour clock: (h + 11) % 12 + 1 maps 0 to 12, 13 to 1 and 12 to 12.
                     text = text + longText((hourOfDay(value).toLong() + 11L) % 12L + 1L);
                     break;
                  case 15:
                     part = (hourOfDay(value).toLong() + 11L) % 12L + 1L;
                     if(part < 10L) {
                        text = text + "0";
                     }

                     text = text + longText(part);
                     break;
                  case 16:
                     text = text + trimmedText(minuteOfHour(value));
                     break;
                  case 17:
                     part = minuteOfHour(value).toLong();
                     if(part < 10L) {
                        text = text + "0";
                     }

                     text = text + longText(part);
                     break;
                  case 18:
                     text = text + trimmedText(secondOfMinute(value));
                     break;
                  case 19:
                     part = secondOfMinute(value).toLong();
                     if(part < 10L) {
                        text = text + "0";
                     }

                     text = text + longText(part);
                     break;
                  // Codes 20 and 23 to 31, and any code not listed, add nothing; codes 21 and 22
                  // append the literal text AM/PM.
                  case 20:
                  case 23:
                  case 24:
                  case 25:
                  case 26:
                  case 27:
                  case 28:
                  case 29:
                  case 30:
                  default:
                     break;
                  case 21:
                  case 22:
                     text = text + "AM/PM";
               }
            }
         }

         return text;
      }
   }

   /**
    * True only for a Wrapper whose value is not the NAN sentinel; Strings, Booleans and null give
    * false.
    */
   public static final boolean isNumber(Object value) {
      return value instanceof Presidents.Wrapper?isValidValue(((Presidents.Wrapper)value).getValue()):false;
   }

   // Linear search for an equal key unless the keys are sorted.
   private static Object lookup(Presidents.Decimal key, Presidents.Decimal[] keys, int first, int last, Object[] values, int valueStart, int valueEnd, boolean sorted) {
      // The first equal key wins, so duplicate keys resolve to the lowest index. Equality is
      // numeric through compareValues, and the value index is shifted by valueStart - first so the
      // value range may start at a different offset.
      if(!sorted) {
         for(int i = first; i <= last; ++i) {
            if(Presidents.Decimal.isEqual(keys[i], key)) {
               return values[valueStart + i - first];
            }
         }

         return ERROR_WRAPPER;
      } else {
         return binarySearch(key, keys, first, last, values, valueStart, valueEnd);
      }
   }

   /**
    * Requires keys ascending within first..last. Returns the value for the last key not greater
    * than the search key. With keys 1, 3, 5 and key 4: lo = 0, hi = 3; mid 1 holds 3 < 4 so lo =
    * 1; the loop ends with lo = 1 and the value of key 3 is returned.
    */
   private static final Object binarySearch(Presidents.Decimal key, Presidents.Decimal[] keys, int first, int last, Object[] values, int valueStart, int valueEnd) {
      int lo = first;
      // hi starts one past the last index; an exact hit sets lo and hi both to mid, which ends the
      // loop.
      for (int hi = last + 1; lo < hi - 1; ) {
         int mid = (lo + hi) >> 1;
         if (Presidents.Decimal.isEqual(keys[mid], key))
            lo = hi = mid;
         else if (Presidents.Decimal.isLess(keys[mid], key))
            lo = mid;
         else
            hi = mid;
      }
      // Moves over equal neighbours so that among duplicate keys the value of the last one is
      // used.
      while (lo < last && Presidents.Decimal.isEqual(keys[lo], keys[lo + 1]))
         lo++;
      // lo only moves to slots whose key is not greater than the search key, so this returns
      // ERROR_WRAPPER only when the key is below keys[first].
      if (Presidents.Decimal.isLess(key, keys[lo]))
         return ERROR_WRAPPER;
      return values[valueStart + lo - first];
   }

   /**
    * Same result as parseText for the same text.
    */
   public static final Presidents.Decimal parseDecimal(String text) {
      try {
         return Presidents.Wrapper.parse(text);
      } catch (NumberFormatException e) {
         return Presidents.Wrapper.ERROR_VALUE;
      }
   }

   /**
    * Gregorian rule: 1900 is not a leap year (divisible by 100 but not 400), 2000 is.
    */
   public static final boolean isLeapYear(long year) {
      return year % 4L == 0L && (year % 100L != 0L || year % 400L == 0L);
   }

   /**
    * Added to the day count by julianDayFromDate and subtracted again by dateFromJulianDay before
    * it splits the days into cycles.
    */
   public static final long EPOCH_JULIAN = 1721425L;

   /**
    * Counts days in the Gregorian calendar: days of the whole years before, plus leap days (every
    * 4th year, minus every 100th, plus every 400th), plus days before the month via (367 * month -
    * 362) / 12 with -1 or -2 from March on, plus the day. Example: month 3 gives 739 / 12 = 61,
    * less 1 in a leap year; 1 March 2000 is two days after 28 February.
    */
   public static final long julianDayFromDate(long year, long month, long day) {
      return EPOCH_JULIAN
         + 365L * (year - 1)
         + (year - 1) / 4
         + (-(year - 1) / 100)
         + (year - 1) / 400
         + ((367 * month - 362) / 12)
         + (month <= 2 ? 0 : isLeapYear(year) ? -1 : -2)
         + day;
   }

   /**
    * Remainder with the dividend's sign, the same as Java's % operator: longMod(-7, 3) = -7 - 3 *
    * (-2) = -1.
    */
   public static final long longMod(long dividend, long divisor)
   {
       return dividend - divisor * (dividend / divisor);
   }


    /**
     * Inverse of julianDayFromDate: splits the days since the epoch into 400-, 100-, 4- and 1-year
     * cycles to find the year, then derives the month from the day of the year and the day by
     * subtraction.
     */
    public static final long[] dateFromJulianDay(long julianDay) {
        long dayIndex = julianDay - EPOCH_JULIAN - 1L;

        long cycles400 = dayIndex / 146097L;
        long rest400 = longMod(dayIndex, 146097L);
        long cycles100 = rest400 / 36524L;
        long rest100 = longMod(rest400, 36524L);
        long cycles4 = rest100 / 1461L;
        long singleYears = longMod(rest100, 1461L) / 365L;

        long year = cycles400 * 400L + cycles100 * 100L + cycles4 * 4L + singleYears;

        // A count of 4 in the 100-year or 1-year split only happens on the last day of a leap
        // cycle, which belongs to the year already counted; otherwise the count of whole years
        // becomes a year number by adding one.
        if ((cycles100 != 4) && (singleYears != 4)) year += 1;

        // Adds 0, 1 or 2 from March on so February behaves like a 30-day month, then (x * 12 +
        // 373) / 367 gives 1 to 12. Example: 1 March of a common year is 59 days after 1 January,
        // plus 2 is 61, and (61 * 12 + 373) / 367 = 1105 / 367 = 3.
        long month = ((julianDay - julianDayFromDate(year, 1L, 1L) + (julianDay < julianDayFromDate(year, 3L, 1L) ? 0 : isLeapYear(year) ? 1 : 2)) * 12L + 373L) / 367L;
        long day = julianDay - julianDayFromDate(year, month, 1L) + 1L;

        return new long[] { year, month, day };
    }


   /**
    * The serial is truncated toward zero by toLong before the day is looked up.
    */
   private static final Presidents.Decimal dayValue(Presidents.Decimal value) {
      return !isValidValue(value)?Presidents.Wrapper.ERROR_VALUE:new Presidents.Decimal(dayOf(value.toLong()));
   }

   // Serial day numbers above 60 are moved back by one day before conversion.
   private static final long dayOf(long p_jDate) {
      // Serial 0 and negatives have no date and give day 0.
      if (p_jDate < 1L)
         return 0;
      // Serials up to 60 are used as they are and later ones step back a day, so serials 60 and 61
      // map to the same date.
      long serial = p_jDate > 60L ? p_jDate - 1L : p_jDate;
      return dateFromJulianDay(serial + 2415021L - 1L)[2];
   }

   /**
    * Takes the fraction of a day, converts it to seconds rounded to the nearest second, then to
    * whole hours. Example: 1.75 gives 0.75 * 86400 = 64800 seconds, adding 0.5 and flooring keeps
    * 64800, and 64800 / 3600 = 18. A fraction within half a second of the next day yields 24.
    */
   private static final Presidents.Decimal hourOfDay(Presidents.Decimal time) {
      if (!isValidValue(time))
         return Presidents.Wrapper.ERROR_VALUE;
      Presidents.Decimal wholeDays = Presidents.Decimal.floor(time);
      Presidents.Decimal seconds = subtract(time, wholeDays);
      seconds = add(multiply(seconds, SECONDS_DAY), HALF_DEC);
      seconds = Presidents.Decimal.floor(seconds);
      seconds = divide(seconds, SECONDS_HOUR);
      return Presidents.Decimal.floor(seconds);
   }

   /**
    * Same rounding to whole seconds, then whole minutes modulo 60: 0.5104166... of a day is 44100
    * seconds, 735 minutes, and 735 mod 60 = 15.
    */
   private static final Presidents.Decimal minuteOfHour(Presidents.Decimal time) {
      if (!isValidValue(time))
         return Presidents.Wrapper.ERROR_VALUE;
      Presidents.Decimal wholeDays = Presidents.Decimal.floor(time);
      Presidents.Decimal minutes = subtract(time, wholeDays);
      minutes = add(multiply(minutes, SECONDS_DAY), HALF_DEC);
      minutes = Presidents.Decimal.floor(minutes);
      minutes = divide(minutes, SIXTY);
      minutes = Presidents.Decimal.floor(minutes);
      minutes = remainder(minutes, SIXTY);
      return minutes;
   }

   private static final Presidents.Decimal monthValue(Presidents.Decimal value) {
       return !isValidValue(value)?Presidents.Wrapper.ERROR_VALUE:new Presidents.Decimal(monthOf(value.toLong()));
   }

   /**
    * Serials below 1 give month 1; otherwise the same day shift and conversion as dayOf, taking
    * the month element.
    */
   private static final long monthOf(long p_jDate) {
      if(p_jDate < 1L) {
         return 1L;
      } else {
         long serial = p_jDate > 60L?p_jDate - 1L:p_jDate;
         return dateFromJulianDay(serial + 2415021L - 1L)[1];
      }
   }

   /**
    * Whole seconds of the day, rounded to the nearest second, modulo 60: 0.25 of a day is 21600
    * seconds, giving 0.
    */
   private static final Presidents.Decimal secondOfMinute(Presidents.Decimal time) {
      if (!isValidValue(time))
         return Presidents.Wrapper.ERROR_VALUE;
      time = subtract(time, Presidents.Decimal.floor(time));
      time = add(multiply(time, SECONDS_DAY), HALF_DEC);
      time = Presidents.Decimal.floor(time);
      return remainder(time, SIXTY);
   }

   /**
    * Rejects the error value and types outside 1 to 3; both arguments are truncated by toLong, so
    * a type of 2.5 passes the range check and acts as 2.
    */
   private static final Presidents.Decimal weekdayValue(Presidents.Decimal p_jDate, Presidents.Decimal p_toType) {
      if (!isValidValue(p_toType) || !isValidValue(p_jDate))
         return Presidents.Wrapper.ERROR_VALUE;
      if (Presidents.Decimal.isLess(p_toType, ONE_DEC) || Presidents.Decimal.isGreater(p_toType, THREE_DEC))
         return Presidents.Wrapper.ERROR_VALUE;
      return new Presidents.Decimal(weekdayOf(p_jDate.toLong(), p_toType.toLong()));
   }

   /**
    * index is (serial + 6) % 7, so serial 1 gives 0. Type 1 returns index + 1 (serial 1 is 1,
    * printed "Sun" by format); type 2 maps index 1 to 1 and index 0 to 7; any other type returns 0
    * to 6 with index 1 as 0.
    */
   private static final long weekdayOf(long p_jDate, long p_toType) {
      long index = (p_jDate + 6L) % 7L;
      switch ((int)p_toType) {
      case 1:
         return index + 1L;
      case 2:
         return (index + 6L) % 7L + 1L;
      }
      return (index + 6L) % 7L;
   }

   private static final Presidents.Decimal yearValue(Presidents.Decimal value) {
      return !isValidValue(value)?Presidents.Wrapper.ERROR_VALUE:new Presidents.Decimal(yearOf(value.toLong()));
   }

   /**
    * Serials below 1 give 1900; otherwise the same day shift and conversion as dayOf, taking the
    * year element.
    */
   private static final long yearOf(long  p_jDate) {
      if(p_jDate < 1L) {
         return 1900L;
      } else {
         long serial = p_jDate > 60L?p_jDate - 1L:p_jDate;
         return dateFromJulianDay(serial + 2415021L - 1L)[0];
      }
   }

   /**
    * Boxes a Decimal so numeric cells can sit in Object columns beside Strings; toDisplayString,
    * isNumber and the other helpers use instanceof Wrapper to tell numbers from text.
    */
   public static final class Wrapper {
      private Presidents.Decimal value;
      public static final Presidents.Decimal HUGE_VALUE = Presidents.Decimal.HUGE;
      public static final Presidents.Decimal NEG_HUGE_VALUE = Presidents.Decimal.NEG_HUGE;
      /**
       * Refers to the same sentinel instance as Decimal.NAN; the checks compare it by numeric
       * value, not by identity.
       */
      public static final Presidents.Decimal ERROR_VALUE = Presidents.Decimal.NAN;

      public Wrapper(Presidents.Decimal value) {
         this.value = value;
      }

      public String toString() {
         return this.value.toString();
      }

      public static String toText(Presidents.Decimal value) {
         return value.toString();
      }

      public Presidents.Decimal getValue() {
         return this.value;
      }

      /**
       * Numeric comparison, so any Decimal equal in value to the NAN sentinel counts as null,
       * whatever its exponent.
       */
      public static boolean isNull(Presidents.Decimal value) {
         return Presidents.Decimal.isEqual(value, Presidents.Decimal.NAN);
      }

      /**
       * Always false, so isValidValue depends on isNull alone.
       */
      public static boolean isEmpty(Presidents.Decimal value) {
         return false;
      }

      /**
       * Numeric order through compareValues, returning -1, 0 or 1.
       */
      public int compareTo(Presidents.Wrapper other) {
         return this.value.compareValues(other.value);
      }

      /**
       * Throws NumberFormatException for text Long.parseLong rejects; each caller in this class
       * catches it.
       */
      public static Presidents.Decimal parse(String text) {
         return new Presidents.Decimal(text);
      }
   }

   // Decimal number stored as mantissa * 10^exponent.
   public static class Decimal {
      /**
       * Value is mantissa * 10^exponent. The same number can have several forms (25e-1 and
       * 250e-2), so every comparison aligns exponents instead of comparing fields.
       */
      private long mantissa;
      private long exponent;
      public static final Presidents.Decimal NEG_HUGE = new Presidents.Decimal(-1L, 1000L);
      public static final Presidents.Decimal HUGE = new Presidents.Decimal(1L, 1000L);
      static final Presidents.Decimal HALF = new Presidents.Decimal(5L, -1L);
      static final Presidents.Decimal ONE = new Presidents.Decimal(1L);
      /**
       * Sentinel for errors such as division by zero; it is an ordinary Decimal and is recognised
       * by numeric equality.
       */
      static final Presidents.Decimal NAN = new Presidents.Decimal(-93242L);
      static final int FIVE = 5;
      /**
       * SQRT_THREE and PI hold eighteen fraction digits in a long mantissa.
       */
      static final Presidents.Decimal SQRT_THREE = new Presidents.Decimal(1732050807568877294L, -18L);
      public static final Presidents.Decimal PI = new Presidents.Decimal(3141592653589793238L, -18L);
      private static final Presidents.Decimal ZERO = new Presidents.Decimal();
      private static final Presidents.Decimal UNITY = new Presidents.Decimal(1L);
      /**
       * Computed at class load from the exp series, which reads UNITY, ZERO and NAN; those fields
       * are declared above, so moving this line earlier would make exp see null fields.
       */
      static final Presidents.Decimal E = new Presidents.Decimal(exp(UNITY));
      /**
       * pi/2, pi/4, pi/6 and pi/12 are derived by long division from PI, so they carry its
       * precision.
       */
      private static final Presidents.Decimal HALF_PI = PI.divideBy(2L);
      private static final Presidents.Decimal QUARTER_PI = HALF_PI.divideBy(2L);
      private static final Presidents.Decimal PI_OVER_SIX = HALF_PI.divideBy(3L);
      private static final Presidents.Decimal PI_OVER_TWELVE = PI_OVER_SIX.divideBy(2L);
      private static final Presidents.Decimal TWO_PI = PI.multiplyBy(2L);
      private static final Presidents.Decimal FOUR_PI = PI.multiplyBy(4L);

      /**
       * Counts digits after the first point, removes the point and parses the rest as a long:
       * "12.50" becomes 1250 with exponent -2, "3." becomes 3 with exponent 0 and "-.5" becomes -5
       * with exponent -1. Exponent notation, a second point or more digits than a long holds make
       * parseLong throw.
       */
      public Decimal(String text) {
         int point = text.indexOf(".");
         int fractionDigits = 0;
         if(point != -1) {
            for(int i = point + 1; i < text.length() && Character.isDigit(text.charAt(i)); ++i) {
               ++fractionDigits;
            }

            text = text.substring(0, point) + text.substring(point + 1);
         }

         this.mantissa = Long.parseLong(text);
         this.exponent = -fractionDigits;
      }

      public static final boolean isNaN(Presidents.Decimal value) {
         return isEqual(value, NAN);
      }

      /**
       * Returns the same instance when the value is not negative.
       */
      public static final Presidents.Decimal absValue(Presidents.Decimal value) {
         return value.mantissa < 0L?value.negated():value;
      }

      /**
       * ceil(x) = -floor(-x): ceil(2.1) = -floor(-2.1) = -(-3) = 3.
       */
      public static Presidents.Decimal ceil(Presidents.Decimal d) {
         return floor(d.negated()).negated();
      }

      /**
       * Zeros the fraction digits of the mantissa with integer division, which truncates toward
       * zero, then steps down one unit when that moved a negative value up. Example: -2.5 is
       * -25e-1; -25 / 10 * 10 = -20, -25 - (-20) < 0, so the result is -30e-1, printed "-3.0". The
       * exponent is kept and whole values are copied.
       */
      public static Presidents.Decimal floor(Presidents.Decimal d) {
         long ml = d.mantissa;
         if(d.exponent < 0L) {
            long id = 1L;
            for(long ne = 0L; ne < -d.exponent; ++ne) {
               id *= 10L;
            }

            ml /= id;
            ml *= id;
            if(d.mantissa - ml < 0L) {
               ml -= id;
            }
         }

         return new Presidents.Decimal(ml, d.exponent);
      }

      /**
       * Aligns exponents by multiplying the mantissa with the larger exponent by ten while it
       * stays below about a tenth of Long.MAX_VALUE, otherwise dividing the other mantissa and
       * dropping its low digits, then compares the integers. Example: 2.5 (25e-1) against 3 (3e0):
       * 3 becomes 30e-1 and 25 < 30 gives -1.
       */
      private int compareValues(Presidents.Decimal other) {
         long exp = this.exponent;
         long otherExp = other.exponent;
         long man = this.mantissa;
         long otherMan = other.mantissa;

         while(exp != otherExp) {
            if(exp > otherExp) {
               if(Math.abs(man) < 92233720368547758L) {
                  man *= 10L;
                  --exp;
               } else {
                  otherMan /= 10L;
                  ++otherExp;
               }
            } else if(exp < otherExp) {
               if(Math.abs(otherMan) < 92233720368547758L) {
                  otherMan *= 10L;
                  --otherExp;
               } else {
                  man /= 10L;
                  ++exp;
               }
            }
         }

         return man > otherMan ? 1 : (man == otherMan ? 0 : -1);
      }

      /**
       * On a tie the second argument is returned.
       */
      public static Presidents.Decimal max(Presidents.Decimal first, Presidents.Decimal second)
      {
        return isGreater(first, second) ? first : second;
      }

      public static Presidents.Decimal min(Presidents.Decimal first, Presidents.Decimal second) {
         return isLess(first, second) ? first : second;
      }

      /**
       * Adds one half and floors: 2.5 gives 3.0 and -2.5 gives -2.0, so halves round toward
       * positive infinity; the exponent of the sum is kept.
       */
      public static Presidents.Decimal round(Presidents.Decimal d) {
         return floor(d.add(HALF));
      }

      /**
       * Each comparison helper delegates to compareValues, so all of them share its alignment and
       * digit dropping.
       */
      public static final boolean isEqual(Presidents.Decimal left, Presidents.Decimal right) {
         return left.compareValues(right) == 0;
      }

      public static final boolean isNotEqual(Presidents.Decimal left, Presidents.Decimal right) {
         return left.compareValues(right) != 0;
      }

      public static final boolean isGreater(Presidents.Decimal left, Presidents.Decimal right) {
         return left.compareValues(right) > 0;
      }

      public static final boolean isGreaterOrEqual(Presidents.Decimal left, Presidents.Decimal right) {
         return left.compareValues(right) >= 0;
      }

      public static final boolean isLess(Presidents.Decimal left, Presidents.Decimal right) {
         return left.compareValues(right) < 0;
      }

      public static final boolean isLessOrEqual(Presidents.Decimal left, Presidents.Decimal right) {
         return left.compareValues(right) <= 0;
      }

      public Decimal() {
         this.exponent = 0L;
         this.mantissa = 0L;
      }

      public Decimal(long mantissa) {
         this.mantissa = mantissa;
         this.exponent = 0L;
      }

      /**
       * A zero mantissa forces exponent 0, so zero always has the same form whatever exponent is
       * passed.
       */
      public Decimal(long mantissa, long exponent) {
         this.mantissa = mantissa;
         if(this.mantissa == 0L) {
            this.exponent = 0L;
         } else {
            this.exponent = exponent;
         }
      }

      public Decimal(Presidents.Decimal other) {
         this.mantissa = other.mantissa;
         if(this.mantissa == 0L) {
            this.exponent = 0L;
         } else {
            this.exponent = other.exponent;
         }
      }

      /**
       * Moves the mantissa to exponent 0: negative exponents divide by ten per step, truncating
       * toward zero (-2.7 gives -2); positive ones multiply and wrap around silently on overflow.
       */
      public long toLong() {
         long exp;
         long man;
         exp = this.exponent;
         man = this.mantissa;

         while(exp != 0L) {
            if(exp < 0L) {
               man /= 10L;
               ++exp;
            } else {
               man *= 10L;
               --exp;
            }
         }

         return man;
      }

      /**
       * Checks the NAN sentinel first; otherwise writes the digits and puts a point fractionDigits
       * from the right, padding with leading zeros below one. 1250e-2 gives "12.50", 5e-3 gives
       * "0.005", -25e-1 gives "-2.5" and 3e2 gives "300". Trailing fraction zeros are kept;
       * trimmedText removes them.
       */
      public String toString() {
         if(this.equalsValue(NAN)) {
            return "NaN";
         } else {
            String digits = (new Long(this.mantissa)).toString();
            int length = digits.length();
            boolean negative = false;
            if(this.mantissa < 0L) {
               negative = true;
               digits = digits.substring(1, length);
               --length;
            }

            if(this.exponent < 0L) {
               int fractionDigits = (int)Math.abs(this.exponent);
               if(fractionDigits < length) {
                  digits = digits.substring(0, length - fractionDigits) + "." + digits.substring(length - fractionDigits);
               } else {
                  for(int i = 0; i < fractionDigits - length; ++i) {
                     digits = "0" + digits;
                  }

                  digits = "0." + digits;
               }

               if(negative) {
                  digits = "-" + digits;
               }
            } else {
               for(int i = 0; i < this.exponent; ++i) {
                  digits = digits + "0";
               }

               if(negative) {
                  digits = "-" + digits;
               }
            }

            return digits;
         }
      }

      /**
       * Adding zero returns a copy. Otherwise aligns exponents the same way as compareValues, then
       * adds the mantissas. Example: 1.5 + 2.25 turns 15e-1 into 150e-2, and 150 + 225 gives
       * 375e-2 = 3.75.
       */
      public Presidents.Decimal add(Presidents.Decimal p_a) {
         if(p_a.equalsValue(ZERO)) {
            return new Presidents.Decimal(this);
         } else {
            long exp = this.exponent;
            long otherExp = p_a.exponent;
            long man = this.mantissa;
            long otherMan = p_a.mantissa;

            while(exp != otherExp) {
               if(exp > otherExp) {
                  if(Math.abs(man) < 92233720368547758L) {
                     man *= 10L;
                     --exp;
                  } else {
                     otherMan /= 10L;
                     ++otherExp;
                  }
               } else if(exp < otherExp) {
                  if(Math.abs(otherMan) < 92233720368547758L) {
                     otherMan *= 10L;
                     --otherExp;
                  } else {
                     man /= 10L;
                     ++exp;
                  }
               }
            }

            // If the sum would overflow, both mantissas drop one digit and the exponent rises by
            // one; if it still would, the result is a copy of NAN.
            if(man > 0L && otherMan > Long.MAX_VALUE - man || man < 0L && otherMan < Long.MIN_VALUE - man) {
               man /= 10L;
               ++exp;
               otherMan /= 10L;
               ++otherExp;
            }

            if(man > 0L && otherMan > Long.MAX_VALUE - man) {
               return new Presidents.Decimal(NAN);
            } else if(man < 0L && otherMan < Long.MIN_VALUE - man) {
               return new Presidents.Decimal(NAN);
            } else {
               return new Presidents.Decimal(man + otherMan, exp);
            }
         }
      }

      /**
       * Negates the other mantissa and adds; subtracting zero returns a copy.
       */
      public Presidents.Decimal subtract(Presidents.Decimal other) {
         if(other.equalsValue(ZERO)) {
            return new Presidents.Decimal(this.mantissa, this.exponent);
         }
         return this.add(new Presidents.Decimal(-other.mantissa, other.exponent));
      }

      public Presidents.Decimal multiplyBy(long factor) {
         return this.multiply(new Presidents.Decimal(factor, 0L));
      }

      /**
       * Multiplying by one returns a copy and a zero on either side returns zero, skipping the
       * digit loop.
       */
      public Presidents.Decimal multiply(Presidents.Decimal other) {
         if(other.equalsValue(UNITY)) {
            return new Presidents.Decimal(this);
         }
         if(!other.equalsValue(ZERO) && !this.equalsValue(ZERO)) {
            long man = this.mantissa;
            long exp = this.exponent;
            long otherMan = other.mantissa;
            long otherExp = other.exponent;
            // Drops digits until the product fits in a long.
            while(true) {
               // Divides the larger mantissa by ten, raising its exponent, until Long.MAX_VALUE /
               // |smaller| is at least |larger|. Example: 10^10 * 10^10 drops the left mantissa to
               // 10^8 with exponent 2, giving 10^18 * 10^2.
               if(Math.abs(otherMan) > Math.abs(man)) {
                  if(Long.MAX_VALUE / Math.abs(man) < Math.abs(otherMan)) {
                     otherMan /= 10L;
                     ++otherExp;
                     continue;
                  }
               } else if(Long.MAX_VALUE / Math.abs(otherMan) < Math.abs(man)) {
                  man /= 10L;
                  ++exp;
                  continue;
               }
               break;
            }
            // Exponents add: 25e-1 * 4e0 gives 100e-1, printed "10.0".
            long productExp = exp + otherExp;
            long productMan = man * otherMan;
            return new Presidents.Decimal(productMan, productExp);
         }
         return new Presidents.Decimal(ZERO);
      }

      private Presidents.Decimal divideBy(long divisor) {
         return this.divide(new Presidents.Decimal(divisor, 0L));
      }

      /**
       * Dividing by one returns a copy, a zero dividend returns zero and a zero divisor returns a
       * copy of NAN.
       */
      public Presidents.Decimal divide(Presidents.Decimal other) {
         if(other.equalsValue(UNITY)) {
            return new Presidents.Decimal(this);
         }
         long exp = this.exponent;
         long otherExp = other.exponent;
         long man = this.mantissa;
         if(man == 0L) {
            return new Presidents.Decimal(ZERO);
         }
         long otherMan = other.mantissa;
         if(otherMan == 0L) {
            return new Presidents.Decimal(NAN);
         }
         long quotient = 0L;
         long digits;
         // Long division, one decimal digit per step.
         while(true) {
            // Each step adds the next quotient digit and keeps the remainder, then scales the
            // remainder by ten for one more fraction digit, until it is zero or the quotient nears
            // the long limit. Example 1 / 4: digit 0, remainder 10; digit 2, remainder 20; digits
            // 25, remainder 0, so the result is 25e-2 = 0.25.
            digits = quotient + man / otherMan;
            man %= otherMan;
            if(man == 0L || Math.abs(digits) > 922337203685477580L) {
               break;
            }
            // When the remainder is too large to scale, the divisor drops a digit instead, which
            // also shifts the result exponent.
            if(Math.abs(man) > 922337203685477580L) {
               otherMan /= 10L;
               ++otherExp;
            } else {
               man *= 10L;
               --exp;
            }
            quotient = digits * 10L;
         }
         Presidents.Decimal result = new Presidents.Decimal(digits, exp - otherExp);
         // Strips trailing zero digits, so 30 / 3, whose quotient mantissa is 10, becomes 1e1.
         result.trimZeros();
         return result;
      }

      /**
       * Changes this object in place, so it is only applied to freshly built results; zero is
       * skipped because its loop would never end.
       */
      private void trimZeros() {
         if(this.mantissa == 0L) {
            return;
         }
         while(this.mantissa % 10L == 0L) {
            this.mantissa /= 10L;
            ++this.exponent;
         }
      }

      /**
       * Same exponent alignment as compareValues, reporting strictly greater.
       */
      private boolean greaterThan(Presidents.Decimal other) {
         long exp = this.exponent;
         long otherExp = other.exponent;
         long man = this.mantissa;
         long otherMan = other.mantissa;

         while(exp != otherExp) {
            if(exp > otherExp) {
               if(Math.abs(man) < 92233720368547758L) {
                  man *= 10L;
                  --exp;
               } else {
                  otherMan /= 10L;
                  ++otherExp;
               }
            } else if(exp < otherExp) {
               if(Math.abs(otherMan) < 92233720368547758L) {
                  otherMan *= 10L;
                  --otherExp;
               } else {
                  man /= 10L;
                  ++exp;
               }
            }
         }

         return man > otherMan;
      }

      private boolean lessThanLong(long value) {
         return this.lessThan(new Presidents.Decimal(value, 0L));
      }

      /**
       * Same exponent alignment as compareValues, reporting strictly less.
       */
      private boolean lessThan(Presidents.Decimal other) {
         long exp = this.exponent;
         long otherExp = other.exponent;
         long man = this.mantissa;
         long otherMan = other.mantissa;

         while(exp != otherExp) {
            if(exp > otherExp) {
               if(Math.abs(man) < 92233720368547758L) {
                  man *= 10L;
                  --exp;
               } else {
                  otherMan /= 10L;
                  ++otherExp;
               }
            } else if(exp < otherExp) {
               if(Math.abs(otherMan) < 92233720368547758L) {
                  otherMan *= 10L;
                  --otherExp;
               } else {
                  man /= 10L;
                  ++exp;
               }
            }
         }

         return man < otherMan;
      }

      /**
       * Numeric equality after alignment, so 25e-1 equals 250e-2; the arithmetic shortcuts use it
       * to detect zero and one.
       */
      private boolean equalsValue(Presidents.Decimal other) {
         long exp = this.exponent;
         long otherExp = other.exponent;
         long man = this.mantissa;
         long otherMan = other.mantissa;

         while(exp != otherExp) {
            if(exp > otherExp) {
               if(Math.abs(man) < 92233720368547758L) {
                  man *= 10L;
                  --exp;
               } else {
                  otherMan /= 10L;
                  ++otherExp;
               }
            } else if(exp < otherExp) {
               if(Math.abs(otherMan) < 92233720368547758L) {
                  otherMan *= 10L;
                  --otherExp;
               } else {
                  man /= 10L;
                  ++exp;
               }
            }
         }

         return man == otherMan;
      }

      private Presidents.Decimal negated() {
         return new Presidents.Decimal(-this.mantissa, this.exponent);
      }

      // Taylor series after reducing the angle to [-pi, pi], clamped to [-1, 1].
      public static Presidents.Decimal sin(Presidents.Decimal x) {
         // Moves the angle by 2 * pi until it lies in [-pi, pi]; the number of steps grows with
         // the size of the angle.
         for(; x.greaterThan(PI); x = x.subtract(TWO_PI)) {
         }
         for(; x.lessThan(PI.negated()); x = x.add(TWO_PI)) {
         }
         // Odd terms up to x^11 / 11!, each power built from the previous one times x twice.
         Presidents.Decimal x3 = x.multiply(x.multiply(x));
         Presidents.Decimal term3 = x3.divideBy(6L);
         Presidents.Decimal x5 = x.multiply(x.multiply(x3));
         Presidents.Decimal term5 = x5.divideBy(120L);
         Presidents.Decimal x7 = x.multiply(x.multiply(x5));
         Presidents.Decimal term7 = x7.divideBy(5040L);
         Presidents.Decimal x9 = x.multiply(x.multiply(x7));
         Presidents.Decimal term9 = x9.divideBy(362880L);
         Presidents.Decimal term11 = x.multiply(x.multiply(x9)).divideBy(39916800L);
         Presidents.Decimal sum = x.subtract(term3).add(term5).subtract(term7).add(term9).subtract(term11);
         if(sum.lessThan(UNITY.negated())) {
            return new Presidents.Decimal(-1L);
         }
         if(sum.greaterThan(UNITY)) {
            return new Presidents.Decimal(1L);
         }
         return sum;
      }

      // Taylor series after reducing the angle to [-pi, pi], clamped to [-1, 1].
      public static Presidents.Decimal cos(Presidents.Decimal x) {
         for(; x.greaterThan(PI); x = x.subtract(TWO_PI)) {
         }
         for(; x.lessThan(PI.negated()); x = x.add(TWO_PI)) {
         }
         // Even terms up to x^8 / 8!, with x^8 built as x^4 squared.
         Presidents.Decimal x2 = x.multiply(x);
         Presidents.Decimal term2 = x2.divideBy(2L);
         Presidents.Decimal x4 = x2.multiply(x2);
         Presidents.Decimal term4 = x4.divideBy(24L);
         Presidents.Decimal term6 = x2.multiply(x4).divideBy(720L);
         Presidents.Decimal term8 = x4.multiply(x4).divideBy(40320L);
         Presidents.Decimal sum = UNITY.subtract(term2).add(term4).subtract(term6).add(term8);
         // Clamps a result slightly outside [-1, 1] caused by the truncated series.
         if(sum.lessThanLong(-1L)) {
            return new Presidents.Decimal(-1L);
         }
         if(sum.greaterThan(UNITY)) {
            return new Presidents.Decimal(1L);
         }
         return sum;
      }

      // Newton iteration on a value scaled into [1, 16]; zero for non-positive input.
      public static Presidents.Decimal sqrt(Presidents.Decimal p_y) {
         int reductions = 0;
         boolean inverted = false;
         // Zero and negative inputs give zero; exactly one returns one.
         if(!p_y.lessThan(ZERO) && !p_y.equalsValue(ZERO)) {
            if(p_y.equalsValue(UNITY)) {
               return new Presidents.Decimal(UNITY);
            }
            // Values below one are inverted so scaling only has to shrink; the root is inverted
            // back at the end.
            if(p_y.lessThan(UNITY)) {
               p_y = UNITY.divide(p_y);
               inverted = true;
            }

            // Each division by 16 is undone by one multiplication of the root by 4, since sqrt(16)
            // = 4: 100 becomes 6.25, whose root 2.5 times 4 is 10.
            for(; p_y.greaterThan(new Presidents.Decimal(16L)); p_y = p_y.divideBy(16L)) {
               ++reductions;
            }

            Presidents.Decimal root = new Presidents.Decimal(2L);

            // Five Newton steps r = (r + y / r) / 2 from 2: for y = 6.25 they give 2.5625, then
            // 2.5007..., approaching 2.5.
            for(int i = 5; i > 0; --i) {
               root = root.add(p_y.divide(root)).multiply(HALF);
            }

            while(reductions > 0) {
               --reductions;
               root = root.multiplyBy(4L);
            }

            if(inverted) {
               root = UNITY.divide(root);
            }

            return root;
         }
         return new Presidents.Decimal(ZERO);
      }

      /**
       * Returns a copy of NAN when the cosine comes out exactly zero.
       */
      public static Presidents.Decimal tan(Presidents.Decimal x) {
         Presidents.Decimal cosine = cos(x);
         if(cosine.equalsValue(ZERO)) {
            return new Presidents.Decimal(NAN);
         }
         return sin(x).divide(cosine);
      }

      /**
       * acos(x) = pi/2 - asin(x).
       */
      public static Presidents.Decimal acos(Presidents.Decimal x) {
         return HALF_PI.subtract(asin(x));
      }

      /**
       * Defined only on [-1, 1], returning a copy of NAN otherwise; the endpoints return ±pi/2
       * directly because atan(x / sqrt(1 - x²)) would divide by zero there.
       */
      public static Presidents.Decimal asin(Presidents.Decimal x) {
         if(!x.lessThan(UNITY.negated()) && !x.greaterThan(UNITY)) {
            if(x.equalsValue(UNITY.negated())) {
               return HALF_PI.negated();
            }
            if(x.equalsValue(UNITY)) {
               return HALF_PI;
            }
            return atan(x.divide(sqrt(UNITY.subtract(x.multiply(x)))));
         }
         return new Presidents.Decimal(NAN);
      }

      // Reduces the argument below pi/12 before a rational approximation.
      public static Presidents.Decimal atan(Presidents.Decimal p_y) {
         boolean negative = false;
         boolean inverted = false;
         int reductions = 0;
         // Uses atan(-y) = -atan(y) and, for y above one, atan(y) = pi/2 - atan(1/y), so the rest
         // works on 0 ≤ y ≤ 1.
         if(p_y.lessThan(ZERO)) {
            p_y = p_y.negated();
            negative = true;
         }

         if(p_y.greaterThan(UNITY)) {
            p_y = UNITY.divide(p_y);
            inverted = true;
         }

         Presidents.Decimal factor;
         // Each step applies y' = (y * sqrt3 - 1) / (y + sqrt3), which is tan(a - pi/6) for y =
         // tan(a), and counts one pi/6 to add back later.
         for(; p_y.greaterThan(PI_OVER_TWELVE); p_y = p_y.multiply(SQRT_THREE).subtract(UNITY).multiply(factor)) {
            ++reductions;
            Presidents.Decimal shifted = p_y.add(SQRT_THREE);
            factor = UNITY.divide(shifted);
         }

         Presidents.Decimal squared = p_y.multiply(p_y);
         Presidents.Decimal denominator = squared.add(new Presidents.Decimal(14087812L, -7L));
         Presidents.Decimal result = new Presidents.Decimal(55913709L, -8L).divide(denominator).add(new Presidents.Decimal(60310579L, -8L)).subtract(squared.multiply(new Presidents.Decimal(5160454L, -8L))).multiply(p_y);

         // Adds pi/6 per reduction, then undoes the inversion and the sign in the reverse order of
         // how they were applied.
         for(; reductions > 0; --reductions) {
            result = result.add(PI_OVER_SIX);
         }

         if(inverted) {
            result = HALF_PI.subtract(result);
         }

         if(negative) {
            result = result.negated();
         }

         return result;
      }

      /**
       * An x of exactly zero returns a copy of NAN; otherwise atan(y / x) is shifted by pi when x
       * is negative, adding pi for y ≥ 0 and subtracting it for y < 0. Example: y = 1, x = -1
       * gives atan(-1) + pi = 3pi/4.
       */
      public static Presidents.Decimal atan2(Presidents.Decimal y, Presidents.Decimal x) {
         if(x.equalsValue(ZERO)) {
            return new Presidents.Decimal(NAN);
         }
         Presidents.Decimal result = atan(y.divide(x));
         if(y.mantissa >= 0L && x.mantissa < 0L) {
            result = result.add(PI);
         }
         if(y.mantissa < 0L && x.mantissa < 0L) {
            result = result.subtract(PI);
         }
         return result;
      }

      // Series with 49 terms; negative exponents use the reciprocal.
      public static Presidents.Decimal exp(Presidents.Decimal x) {
         if(x.equalsValue(ZERO)) {
            return new Presidents.Decimal(UNITY);
         }
         Presidents.Decimal sum = new Presidents.Decimal(UNITY);
         // e^-x is computed as 1 / e^x so every series term stays positive.
         boolean negative = x.lessThan(ZERO);
         if(negative) {
            x = x.negated();
         }
         Presidents.Decimal term = new Presidents.Decimal(x);
         // Sums 1 + x + x²/2! + ...: term holds x^(n-1) / (n-1)! when added, ending with x^48 /
         // 48!.
         for(long n = 2L; n < 50L; ++n) {
            sum = sum.add(term);
            term = term.multiply(x).divideBy(n);
         }
         if(negative) {
            return UNITY.divide(sum);
         }
         return sum;
      }

      // Series in (x - 1) / (x + 1); NaN for non-positive input.
      public static Presidents.Decimal ln(Presidents.Decimal x) {
         // Non-positive input returns a copy of NAN.
         if(!x.greaterThan(ZERO)) {
            return new Presidents.Decimal(NAN);
         }
         Presidents.Decimal sum = new Presidents.Decimal(ZERO);
         // ln x = 2 * (r + r³/3 + r⁵/5 + ...) with r = (x - 1) / (x + 1), summing odd n from 1 to
         // 49; r lies in (-1, 1) for any positive x, and x = 1 gives r = 0 and a result of zero.
         Presidents.Decimal ratio = x.subtract(UNITY).divide(x.add(UNITY));
         Presidents.Decimal power = new Presidents.Decimal(ratio);
         Presidents.Decimal ratioSquared = power.multiply(ratio);
         for(long n = 1L; n < 50L; n += 2L) {
            sum = sum.add(power.divideBy(n));
            power = power.multiply(ratioSquared);
         }
         return sum.multiplyBy(2L);
      }

      /**
       * A zero base gives zero and a base of one gives one before the exponent is examined, so 0^0
       * is 0; otherwise exponent zero gives one.
       */
      public static Presidents.Decimal power(Presidents.Decimal base, Presidents.Decimal exponent) {
         if(base.equalsValue(ZERO)) {
            return new Presidents.Decimal(ZERO);
         }
         if(base.equalsValue(UNITY)) {
            return new Presidents.Decimal(UNITY);
         }
         if(exponent.equalsValue(ZERO)) {
            return new Presidents.Decimal(UNITY);
         }
         // Whole exponents multiply the base |n| - 1 more times (2^3 = 2 * 2 * 2) and negative
         // ones take the reciprocal (2^-2 = 1 / 4 = 0.25); fractional exponents use exp(e * ln b)
         // for positive bases and return a copy of NAN for others.
         long whole = exponent.toLong();
         if(exponent.equalsValue(new Presidents.Decimal(whole))) {
            boolean negative = false;
            if(exponent.lessThanLong(0L)) {
               negative = true;
            }
            Presidents.Decimal result = new Presidents.Decimal(base);
            for(long i = 1L; i < (negative ? -whole : whole); ++i) {
               result = result.multiply(base);
            }
            if(negative) {
               return UNITY.divide(result);
            }
            return result;
         }
         if(base.greaterThan(ZERO)) {
            return exp(exponent.multiply(ln(base)));
         }
         return new Presidents.Decimal(NAN);
      }
   }
}
