/*
 * Maps each binding variable name to a fixed int id. _all is 0 and the other twenty names take 1
 * to 20 in ASCII order of their names. Code that sets or observes a bound variable passes one of
 * these ids, so each number must stay unique.
 */
package com.gw.listen.free;

public class BR {
  public static final int _all = 0;

  public static final int AdCenterViewModel = 1;

  public static final int WallectViewModel = 2;

  public static final int chapterlist = 3;

  public static final int click = 4;

  public static final int item = 5;

  public static final int itemCategory = 6;

  public static final int itemChild2xn = 7;

  public static final int itemChild3x1 = 8;

  public static final int itemChild3xn = 9;

  public static final int itemNovelInfo = 10;

  public static final int itemPlay = 11;

  public static final int itemRead = 12;

  public static final int itemType1x3 = 13;

  public static final int itemType1xn = 14;

  public static final int itemType2xn = 15;

  public static final int itemType3xn = 16;

  public static final int itemTypeBanner = 17;

  public static final int novelInfo = 18;

  public static final int recendlyBean = 19;

  public static final int viewmodel = 20;
}
