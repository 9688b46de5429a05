/*
 * Turns a layout resource id and an inflated root view into the matching data-binding object for
 * this module's layouts, and answers two reverse lookups: view tag to layout id, and
 * binding-variable index to name. getDataBinder first maps the R.layout id to a dense internal
 * number from 1 to 101 through a sparse table. It then requires the root view to carry a tag,
 * picks one of three switch methods by bucket ((id - 1) / 50), and builds the binding class whose
 * expected tag string matches. Every table is static and filled once when its class is first
 * initialised, so instances share all state. collectDependencies names the other mappers that
 * cover layouts outside this module.
 */
package com.gw.listen.free;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.databinding.ActivityAboutBindingImpl;
import com.gw.listen.free.databinding.ActivityCategoryBindingImpl;
import com.gw.listen.free.databinding.ActivityDeleteBindingImpl;
import com.gw.listen.free.databinding.ActivityDevSettingBindingImpl;
import com.gw.listen.free.databinding.ActivityFeedbackBindingImpl;
import com.gw.listen.free.databinding.ActivityHomeSearchBindingImpl;
import com.gw.listen.free.databinding.ActivityLoginBindingImpl;
import com.gw.listen.free.databinding.ActivityMainBindingImpl;
import com.gw.listen.free.databinding.ActivityMessageBindingImpl;
import com.gw.listen.free.databinding.ActivityPaymentBindingImpl;
import com.gw.listen.free.databinding.ActivityPlayBindingImpl;
import com.gw.listen.free.databinding.ActivityPlayDetailBindingImpl;
import com.gw.listen.free.databinding.ActivityPrivacyPolicyBindingImpl;
import com.gw.listen.free.databinding.ActivityQsnBindingImpl;
import com.gw.listen.free.databinding.ActivityRead2BindingImpl;
import com.gw.listen.free.databinding.ActivityReadBindingImpl;
import com.gw.listen.free.databinding.ActivityRecentlyListenedBindingImpl;
import com.gw.listen.free.databinding.ActivityRechargeBindingImpl;
import com.gw.listen.free.databinding.ActivityRechargeHistoryBindingImpl;
import com.gw.listen.free.databinding.ActivityRootFavaritebookBindingImpl;
import com.gw.listen.free.databinding.ActivityRootRecentlyReadBindingImpl;
import com.gw.listen.free.databinding.ActivitySecondCategoryBindingImpl;
import com.gw.listen.free.databinding.ActivitySettingsBindingImpl;
import com.gw.listen.free.databinding.ActivityShortVideoBindingImpl;
import com.gw.listen.free.databinding.ActivityShoucangBindingImpl;
import com.gw.listen.free.databinding.ActivityTransactionRecordBindingImpl;
import com.gw.listen.free.databinding.ActivityWelcomeBindingImpl;
import com.gw.listen.free.databinding.AdCenterActivityBindingImpl;
import com.gw.listen.free.databinding.BookHavesearchItemLayoutBindingImpl;
import com.gw.listen.free.databinding.CatalogFragmentBindingImpl;
import com.gw.listen.free.databinding.ChapterVideoItemLayoutBindingImpl;
import com.gw.listen.free.databinding.DialogCategoryBindingImpl;
import com.gw.listen.free.databinding.DialogChapterBottomSheetBindingImpl;
import com.gw.listen.free.databinding.DialogDramaBottomSheetBindingImpl;
import com.gw.listen.free.databinding.DialogLanguageBindingImpl;
import com.gw.listen.free.databinding.FragmentCategoryBindingImpl;
import com.gw.listen.free.databinding.FragmentHomeBindingImpl;
import com.gw.listen.free.databinding.FragmentLibraryBindingImpl;
import com.gw.listen.free.databinding.FragmentMineBindingImpl;
import com.gw.listen.free.databinding.FragmentPlayHomeBindingImpl;
import com.gw.listen.free.databinding.FragmentPlayHomeCategoryBindingImpl;
import com.gw.listen.free.databinding.FragmentRecentlyListenedBindingImpl;
import com.gw.listen.free.databinding.FragmentRecentlyListenedRootBindingImpl;
import com.gw.listen.free.databinding.FragmentRecentlyPlayBindingImpl;
import com.gw.listen.free.databinding.FragmentRootHomeBindingImpl;
import com.gw.listen.free.databinding.FragmentSearchBindingImpl;
import com.gw.listen.free.databinding.FragmentVideoBindingImpl;
import com.gw.listen.free.databinding.FwxyDialogBindingImpl;
import com.gw.listen.free.databinding.HavesearchItemLayoutBindingImpl;
import com.gw.listen.free.databinding.ItemAudioHistoryBindingImpl;
import com.gw.listen.free.databinding.ItemBookHomeChild2xnBindingImpl;
import com.gw.listen.free.databinding.ItemBookHomeType2xnBindingImpl;
import com.gw.listen.free.databinding.ItemCategoryBindingImpl;
import com.gw.listen.free.databinding.ItemCatelogBindingImpl;
import com.gw.listen.free.databinding.ItemChapterlistBindingImpl;
import com.gw.listen.free.databinding.ItemHomeBannerBindingImpl;
import com.gw.listen.free.databinding.ItemHomeChild1x2BindingImpl;
import com.gw.listen.free.databinding.ItemHomeChild1x3BindingImpl;
import com.gw.listen.free.databinding.ItemHomeChild2xnBindingImpl;
import com.gw.listen.free.databinding.ItemHomeChild2xnPlayBindingImpl;
import com.gw.listen.free.databinding.ItemHomeChild3xnBindingImpl;
import com.gw.listen.free.databinding.ItemHomeChildNewbookBindingImpl;
import com.gw.listen.free.databinding.ItemHomeChildRankBindingImpl;
import com.gw.listen.free.databinding.ItemHomeChildTagBindingImpl;
import com.gw.listen.free.databinding.ItemHomeType1x2BindingImpl;
import com.gw.listen.free.databinding.ItemHomeType1x3BindingImpl;
import com.gw.listen.free.databinding.ItemHomeType1xnBindingImpl;
import com.gw.listen.free.databinding.ItemHomeType2xnBindingImpl;
import com.gw.listen.free.databinding.ItemHomeType2xnPlayBindingImpl;
import com.gw.listen.free.databinding.ItemHomeType3xnBindingImpl;
import com.gw.listen.free.databinding.ItemHomeTypeRankBindingImpl;
import com.gw.listen.free.databinding.ItemItemsRankBindingImpl;
import com.gw.listen.free.databinding.ItemMeesageListBindingImpl;
import com.gw.listen.free.databinding.ItemMessageDetailBindingImpl;
import com.gw.listen.free.databinding.ItemPlayCatelogBindingImpl;
import com.gw.listen.free.databinding.ItemRankBindingImpl;
import com.gw.listen.free.databinding.ItemReadBindingImpl;
import com.gw.listen.free.databinding.ItemReadBookBindingImpl;
import com.gw.listen.free.databinding.ItemReadHistoryBindingImpl;
import com.gw.listen.free.databinding.ItemReadPage2BindingImpl;
import com.gw.listen.free.databinding.ItemReadPageBindingImpl;
import com.gw.listen.free.databinding.ItemRechargeHistory2BindingImpl;
import com.gw.listen.free.databinding.ItemRechargeHistoryBindingImpl;
import com.gw.listen.free.databinding.ItemRecommendBindingImpl;
import com.gw.listen.free.databinding.ItemSearchResultPlayBindingImpl;
import com.gw.listen.free.databinding.ItemSecondmoduleBindingImpl;
import com.gw.listen.free.databinding.ItemShortVideoBindingImpl;
import com.gw.listen.free.databinding.ItemShortVideoBindingLandImpl;
import com.gw.listen.free.databinding.ItemShortVideoFragmentBindingImpl;
import com.gw.listen.free.databinding.ItemShortVideoLandBindingImpl;
import com.gw.listen.free.databinding.ItemUnlockchapterHistoryBindingImpl;
import com.gw.listen.free.databinding.ItemUnlockchapterHistoryVideoBindingImpl;
import com.gw.listen.free.databinding.RecentlyreadItemPlayLayout1BindingImpl;
import com.gw.listen.free.databinding.RecentlyreadItemPlayLayoutBindingImpl;
import com.gw.listen.free.databinding.RecommendFragmentBindingImpl;
import com.gw.listen.free.databinding.ViewGifBindingImpl;
import com.gw.listen.free.databinding.ViewPlayAdUnlockBindingImpl;
import com.gw.listen.free.databinding.ViewPlayAdUnlockBindingLandImpl;
import com.gw.listen.free.databinding.ViewPlayRechargeBindingImpl;
import com.gw.listen.free.databinding.ViewReadHeadBindingImpl;
import com.gw.listen.free.databinding.ViewReadMenuHeadBindingImpl;
import com.gw.listen.free.databinding.ViewToolbarBindingImpl;
import com.gw.listen.free.databinding.WalletActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance fields, so any number of instances behave identically; all lookups go through
 * the static tables below. It gives an answer only for layouts listed in
 * INTERNAL_LAYOUT_ID_LOOKUP, and returns null or 0 for anything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The internal ids run densely from 1 to 101 in alphabetical order of the layout file name. 0 is
   * never used because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0
   * as "not one of this module's layouts". The number also picks the dispatch method, through (id
   * - 1) / 50: 1..50 go to internalGetViewDataBinding0, 51..100 to internalGetViewDataBinding1,
   * and 101 to internalGetViewDataBinding2. Inserting a layout in the middle shifts every later
   * number by one. That can move a case across a bucket boundary, so its case block must move to
   * the other method as well.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCATEGORY = 2;

  private static final int LAYOUT_ACTIVITYDELETE = 3;

  private static final int LAYOUT_ACTIVITYDEVSETTING = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYHOMESEARCH = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMESSAGE = 9;

  private static final int LAYOUT_ACTIVITYPAYMENT = 10;

  private static final int LAYOUT_ACTIVITYPLAY = 11;

  private static final int LAYOUT_ACTIVITYPLAYDETAIL = 12;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 13;

  private static final int LAYOUT_ACTIVITYQSN = 14;

  private static final int LAYOUT_ACTIVITYREAD = 15;

  private static final int LAYOUT_ACTIVITYREAD2 = 16;

  private static final int LAYOUT_ACTIVITYRECENTLYLISTENED = 17;

  private static final int LAYOUT_ACTIVITYRECHARGE = 18;

  private static final int LAYOUT_ACTIVITYRECHARGEHISTORY = 19;

  private static final int LAYOUT_ACTIVITYROOTFAVARITEBOOK = 20;

  private static final int LAYOUT_ACTIVITYROOTRECENTLYREAD = 21;

  private static final int LAYOUT_ACTIVITYSECONDCATEGORY = 22;

  private static final int LAYOUT_ACTIVITYSETTINGS = 23;

  private static final int LAYOUT_ACTIVITYSHORTVIDEO = 24;

  private static final int LAYOUT_ACTIVITYSHOUCANG = 25;

  private static final int LAYOUT_ACTIVITYTRANSACTIONRECORD = 26;

  private static final int LAYOUT_ACTIVITYWELCOME = 27;

  private static final int LAYOUT_ADCENTERACTIVITY = 28;

  private static final int LAYOUT_BOOKHAVESEARCHITEMLAYOUT = 29;

  private static final int LAYOUT_CATALOGFRAGMENT = 30;

  private static final int LAYOUT_CHAPTERVIDEOITEMLAYOUT = 31;

  private static final int LAYOUT_DIALOGCATEGORY = 32;

  private static final int LAYOUT_DIALOGCHAPTERBOTTOMSHEET = 33;

  private static final int LAYOUT_DIALOGDRAMABOTTOMSHEET = 34;

  private static final int LAYOUT_DIALOGLANGUAGE = 35;

  private static final int LAYOUT_FRAGMENTCATEGORY = 36;

  private static final int LAYOUT_FRAGMENTHOME = 37;

  private static final int LAYOUT_FRAGMENTLIBRARY = 38;

  private static final int LAYOUT_FRAGMENTMINE = 39;

  private static final int LAYOUT_FRAGMENTPLAYHOME = 40;

  private static final int LAYOUT_FRAGMENTPLAYHOMECATEGORY = 41;

  private static final int LAYOUT_FRAGMENTRECENTLYLISTENED = 42;

  private static final int LAYOUT_FRAGMENTRECENTLYLISTENEDROOT = 43;

  private static final int LAYOUT_FRAGMENTRECENTLYPLAY = 44;

  private static final int LAYOUT_FRAGMENTROOTHOME = 45;

  private static final int LAYOUT_FRAGMENTSEARCH = 46;

  private static final int LAYOUT_FRAGMENTVIDEO = 47;

  private static final int LAYOUT_FWXYDIALOG = 48;

  private static final int LAYOUT_HAVESEARCHITEMLAYOUT = 49;

  /**
   * 50 is the highest id routed to internalGetViewDataBinding0: (50 - 1) / 50 = 0 in integer
   * division. Its case is the last one in that method.
   */
  private static final int LAYOUT_ITEMAUDIOHISTORY = 50;

  /**
   * 51 is the first id routed to internalGetViewDataBinding1: (51 - 1) / 50 = 1. If a new constant
   * were inserted before it, this layout would become 52 and still belong to the second bucket,
   * but the layout now at 50 would move out of the first bucket.
   */
  private static final int LAYOUT_ITEMBOOKHOMECHILD2XN = 51;

  private static final int LAYOUT_ITEMBOOKHOMETYPE2XN = 52;

  private static final int LAYOUT_ITEMCATEGORY = 53;

  private static final int LAYOUT_ITEMCATELOG = 54;

  private static final int LAYOUT_ITEMCHAPTERLIST = 55;

  private static final int LAYOUT_ITEMHOMEBANNER = 56;

  private static final int LAYOUT_ITEMHOMECHILD1X2 = 57;

  private static final int LAYOUT_ITEMHOMECHILD1X3 = 58;

  private static final int LAYOUT_ITEMHOMECHILD2XN = 59;

  private static final int LAYOUT_ITEMHOMECHILD2XNPLAY = 60;

  private static final int LAYOUT_ITEMHOMECHILD3XN = 61;

  private static final int LAYOUT_ITEMHOMECHILDNEWBOOK = 62;

  private static final int LAYOUT_ITEMHOMECHILDRANK = 63;

  private static final int LAYOUT_ITEMHOMECHILDTAG = 64;

  private static final int LAYOUT_ITEMHOMETYPE1X2 = 65;

  private static final int LAYOUT_ITEMHOMETYPE1X3 = 66;

  private static final int LAYOUT_ITEMHOMETYPE1XN = 67;

  private static final int LAYOUT_ITEMHOMETYPE2XN = 68;

  private static final int LAYOUT_ITEMHOMETYPE2XNPLAY = 69;

  private static final int LAYOUT_ITEMHOMETYPE3XN = 70;

  private static final int LAYOUT_ITEMHOMETYPERANK = 71;

  private static final int LAYOUT_ITEMITEMSRANK = 72;

  private static final int LAYOUT_ITEMMEESAGELIST = 73;

  private static final int LAYOUT_ITEMMESSAGEDETAIL = 74;

  private static final int LAYOUT_ITEMPLAYCATELOG = 75;

  private static final int LAYOUT_ITEMRANK = 76;

  private static final int LAYOUT_ITEMREAD = 77;

  private static final int LAYOUT_ITEMREADBOOK = 78;

  private static final int LAYOUT_ITEMREADHISTORY = 79;

  private static final int LAYOUT_ITEMREADPAGE = 80;

  private static final int LAYOUT_ITEMREADPAGE2 = 81;

  private static final int LAYOUT_ITEMRECHARGEHISTORY = 82;

  private static final int LAYOUT_ITEMRECHARGEHISTORY2 = 83;

  private static final int LAYOUT_ITEMRECOMMEND = 84;

  private static final int LAYOUT_ITEMSEARCHRESULTPLAY = 85;

  private static final int LAYOUT_ITEMSECONDMODULE = 86;

  /**
   * One internal id serves two variants of the item_short_video layout. The portrait tag and the
   * "layout-land" tag share the same R.layout id, so the view's tag alone decides which binding
   * class is built.
   */
  private static final int LAYOUT_ITEMSHORTVIDEO = 87;

  private static final int LAYOUT_ITEMSHORTVIDEOFRAGMENT = 88;

  /**
   * This is a separate layout file, item_short_video_land, with its own resource id and its own
   * class, ItemShortVideoLandBindingImpl. Do not confuse it with the landscape variant of
   * item_short_video, which is built as ItemShortVideoBindingLandImpl under LAYOUT_ITEMSHORTVIDEO.
   */
  private static final int LAYOUT_ITEMSHORTVIDEOLAND = 89;

  private static final int LAYOUT_ITEMUNLOCKCHAPTERHISTORY = 90;

  private static final int LAYOUT_ITEMUNLOCKCHAPTERHISTORYVIDEO = 91;

  private static final int LAYOUT_RECENTLYREADITEMPLAYLAYOUT = 92;

  private static final int LAYOUT_RECENTLYREADITEMPLAYLAYOUT1 = 93;

  private static final int LAYOUT_RECOMMENDFRAGMENT = 94;

  private static final int LAYOUT_VIEWGIF = 95;

  /**
   * Like LAYOUT_ITEMSHORTVIDEO, this one id covers a default and a "layout-land" variant of
   * view_play_ad_unlock. The two variants are built as different classes depending on the tag.
   */
  private static final int LAYOUT_VIEWPLAYADUNLOCK = 96;

  private static final int LAYOUT_VIEWPLAYRECHARGE = 97;

  private static final int LAYOUT_VIEWREADHEAD = 98;

  private static final int LAYOUT_VIEWREADMENUHEAD = 99;

  /**
   * 100 is the highest id routed to internalGetViewDataBinding1: (100 - 1) / 50 = 1 in integer
   * division.
   */
  private static final int LAYOUT_VIEWTOOLBAR = 100;

  /**
   * 101 is the only id in the third bucket: (101 - 1) / 50 = 2. Any constant added after it, up to
   * 150, would also be dispatched to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_WALLETACTIVITY = 101;

  /**
   * Maps an R.layout resource id (the key) to the dense internal id (the value). Resource ids are
   * large, scattered ints, so they are looked up by binary search in a sparse array instead of
   * being used as array indexes. The initial capacity of 101 equals the number of entries put
   * below, so filling it does not need to grow the storage. This declaration must stay above the
   * static block, because static initialisers run in textual order and the block writes into this
   * object.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(101);

  static {
    // Runs once, when the class is initialised. A layout left out of this block looks up as 0, so
    // getDataBinder returns null for it even if a case for its constant exists in a switch below.
    // Each landscape variant shares its R.layout id with its default layout, so each resource
    // needs only one entry here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category, LAYOUT_ACTIVITYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete, LAYOUT_ACTIVITYDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_setting, LAYOUT_ACTIVITYDEVSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_search, LAYOUT_ACTIVITYHOMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play, LAYOUT_ACTIVITYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_detail, LAYOUT_ACTIVITYPLAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qsn, LAYOUT_ACTIVITYQSN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read, LAYOUT_ACTIVITYREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read2, LAYOUT_ACTIVITYREAD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recently_listened, LAYOUT_ACTIVITYRECENTLYLISTENED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_history, LAYOUT_ACTIVITYRECHARGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_root_favaritebook, LAYOUT_ACTIVITYROOTFAVARITEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_root_recently_read, LAYOUT_ACTIVITYROOTRECENTLYREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_second_category, LAYOUT_ACTIVITYSECONDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_short_video, LAYOUT_ACTIVITYSHORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shoucang, LAYOUT_ACTIVITYSHOUCANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_record, LAYOUT_ACTIVITYTRANSACTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_center_activity, LAYOUT_ADCENTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_havesearch_item_layout, LAYOUT_BOOKHAVESEARCHITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_fragment, LAYOUT_CATALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_video_item_layout, LAYOUT_CHAPTERVIDEOITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_category, LAYOUT_DIALOGCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chapter_bottom_sheet, LAYOUT_DIALOGCHAPTERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_drama_bottom_sheet, LAYOUT_DIALOGDRAMABOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_language, LAYOUT_DIALOGLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_home, LAYOUT_FRAGMENTPLAYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_home_category, LAYOUT_FRAGMENTPLAYHOMECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recently_listened, LAYOUT_FRAGMENTRECENTLYLISTENED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recently_listened_root, LAYOUT_FRAGMENTRECENTLYLISTENEDROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recently_play, LAYOUT_FRAGMENTRECENTLYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_root_home, LAYOUT_FRAGMENTROOTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fwxy_dialog, LAYOUT_FWXYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.havesearch_item_layout, LAYOUT_HAVESEARCHITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_history, LAYOUT_ITEMAUDIOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_home_child_2xn, LAYOUT_ITEMBOOKHOMECHILD2XN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_home_type_2xn, LAYOUT_ITEMBOOKHOMETYPE2XN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_catelog, LAYOUT_ITEMCATELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chapterlist, LAYOUT_ITEMCHAPTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner, LAYOUT_ITEMHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_child_1x2, LAYOUT_ITEMHOMECHILD1X2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_child_1x3, LAYOUT_ITEMHOMECHILD1X3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_child_2xn, LAYOUT_ITEMHOMECHILD2XN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_child_2xn_play, LAYOUT_ITEMHOMECHILD2XNPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_child_3xn, LAYOUT_ITEMHOMECHILD3XN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_child_newbook, LAYOUT_ITEMHOMECHILDNEWBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_child_rank, LAYOUT_ITEMHOMECHILDRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_child_tag, LAYOUT_ITEMHOMECHILDTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_type_1x2, LAYOUT_ITEMHOMETYPE1X2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_type_1x3, LAYOUT_ITEMHOMETYPE1X3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_type_1xn, LAYOUT_ITEMHOMETYPE1XN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_type_2xn, LAYOUT_ITEMHOMETYPE2XN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_type_2xn_play, LAYOUT_ITEMHOMETYPE2XNPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_type_3xn, LAYOUT_ITEMHOMETYPE3XN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_type_rank, LAYOUT_ITEMHOMETYPERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_items_rank, LAYOUT_ITEMITEMSRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meesage_list, LAYOUT_ITEMMEESAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_detail, LAYOUT_ITEMMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_catelog, LAYOUT_ITEMPLAYCATELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank, LAYOUT_ITEMRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read, LAYOUT_ITEMREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_book, LAYOUT_ITEMREADBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_history, LAYOUT_ITEMREADHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_page, LAYOUT_ITEMREADPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_page2, LAYOUT_ITEMREADPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_history, LAYOUT_ITEMRECHARGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_history2, LAYOUT_ITEMRECHARGEHISTORY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend, LAYOUT_ITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_play, LAYOUT_ITEMSEARCHRESULTPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_secondmodule, LAYOUT_ITEMSECONDMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_short_video, LAYOUT_ITEMSHORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_short_video_fragment, LAYOUT_ITEMSHORTVIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_short_video_land, LAYOUT_ITEMSHORTVIDEOLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unlockchapter_history, LAYOUT_ITEMUNLOCKCHAPTERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unlockchapter_history_video, LAYOUT_ITEMUNLOCKCHAPTERHISTORYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recentlyread_item_play_layout, LAYOUT_RECENTLYREADITEMPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recentlyread_item_play_layout1, LAYOUT_RECENTLYREADITEMPLAYLAYOUT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_fragment, LAYOUT_RECOMMENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gif, LAYOUT_VIEWGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_play_ad_unlock, LAYOUT_VIEWPLAYADUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_play_recharge, LAYOUT_VIEWPLAYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_read_head, LAYOUT_VIEWREADHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_read_menu_head, LAYOUT_VIEWREADMENUHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar, LAYOUT_VIEWTOOLBAR);
    // Last entry. put on a key that is already present overwrites the earlier value, so two
    // layouts with the same resource id would leave only the later mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_activity, LAYOUT_WALLETACTIVITY);
  }

  /**
   * Handles internal ids 1 to 50. Each case compares the tag with one or two exact strings and
   * either constructs the binding or throws. The method returns null only when the id has no case
   * here, which getDataBinder avoids by routing only ids 1..50 to this method.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels are the private LAYOUT_ constants. As static final ints initialised with
    // literals, they are compile-time constants, which a switch label must be.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal is on the left of equals, so this cannot throw for any tag, and a tag of
        // another type simply does not match. The same string is registered as a key in
        // InnerLayoutIdLookup for R.layout.activity_about, so getLayoutId and this check agree on
        // which tag belongs to the layout.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // A known layout id with an unexpected tag is an error, not a miss. The method throws
        // instead of returning null, so a caller that passes a view inflated from a different
        // layout fails at once. String concatenation turns the tag into text with String.valueOf,
        // so the message shows what was received.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCATEGORY: {
        if ("layout/activity_category_0".equals(tag)) {
          return new ActivityCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELETE: {
        if ("layout/activity_delete_0".equals(tag)) {
          return new ActivityDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVSETTING: {
        if ("layout/activity_dev_setting_0".equals(tag)) {
          return new ActivityDevSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMESEARCH: {
        if ("layout/activity_home_search_0".equals(tag)) {
          return new ActivityHomeSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENT: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAY: {
        if ("layout/activity_play_0".equals(tag)) {
          return new ActivityPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYDETAIL: {
        if ("layout/activity_play_detail_0".equals(tag)) {
          return new ActivityPlayDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
        if ("layout/activity_privacy_policy_0".equals(tag)) {
          return new ActivityPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQSN: {
        if ("layout/activity_qsn_0".equals(tag)) {
          return new ActivityQsnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qsn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREAD: {
        if ("layout/activity_read_0".equals(tag)) {
          return new ActivityReadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_read is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREAD2: {
        if ("layout/activity_read2_0".equals(tag)) {
          return new ActivityRead2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_read2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECENTLYLISTENED: {
        if ("layout/activity_recently_listened_0".equals(tag)) {
          return new ActivityRecentlyListenedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recently_listened is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGE: {
        if ("layout/activity_recharge_0".equals(tag)) {
          return new ActivityRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGEHISTORY: {
        if ("layout/activity_recharge_history_0".equals(tag)) {
          return new ActivityRechargeHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROOTFAVARITEBOOK: {
        if ("layout/activity_root_favaritebook_0".equals(tag)) {
          return new ActivityRootFavaritebookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_root_favaritebook is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROOTRECENTLYREAD: {
        if ("layout/activity_root_recently_read_0".equals(tag)) {
          return new ActivityRootRecentlyReadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_root_recently_read is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECONDCATEGORY: {
        if ("layout/activity_second_category_0".equals(tag)) {
          return new ActivitySecondCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_second_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHORTVIDEO: {
        if ("layout/activity_short_video_0".equals(tag)) {
          return new ActivityShortVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_short_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOUCANG: {
        if ("layout/activity_shoucang_0".equals(tag)) {
          return new ActivityShoucangBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shoucang is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSACTIONRECORD: {
        if ("layout/activity_transaction_record_0".equals(tag)) {
          return new ActivityTransactionRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_ADCENTERACTIVITY: {
        if ("layout/ad_center_activity_0".equals(tag)) {
          return new AdCenterActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_center_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKHAVESEARCHITEMLAYOUT: {
        if ("layout/book_havesearch_item_layout_0".equals(tag)) {
          return new BookHavesearchItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_havesearch_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CATALOGFRAGMENT: {
        if ("layout/catalog_fragment_0".equals(tag)) {
          return new CatalogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHAPTERVIDEOITEMLAYOUT: {
        if ("layout/chapter_video_item_layout_0".equals(tag)) {
          return new ChapterVideoItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chapter_video_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCATEGORY: {
        if ("layout/dialog_category_0".equals(tag)) {
          return new DialogCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_category is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHAPTERBOTTOMSHEET: {
        if ("layout/dialog_chapter_bottom_sheet_0".equals(tag)) {
          return new DialogChapterBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chapter_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDRAMABOTTOMSHEET: {
        if ("layout/dialog_drama_bottom_sheet_0".equals(tag)) {
          return new DialogDramaBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_drama_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLANGUAGE: {
        if ("layout/dialog_language_0".equals(tag)) {
          return new DialogLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORY: {
        if ("layout/fragment_category_0".equals(tag)) {
          return new FragmentCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIBRARY: {
        if ("layout/fragment_library_0".equals(tag)) {
          return new FragmentLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYHOME: {
        if ("layout/fragment_play_home_0".equals(tag)) {
          return new FragmentPlayHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYHOMECATEGORY: {
        if ("layout/fragment_play_home_category_0".equals(tag)) {
          return new FragmentPlayHomeCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_home_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECENTLYLISTENED: {
        if ("layout/fragment_recently_listened_0".equals(tag)) {
          return new FragmentRecentlyListenedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recently_listened is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECENTLYLISTENEDROOT: {
        if ("layout/fragment_recently_listened_root_0".equals(tag)) {
          return new FragmentRecentlyListenedRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recently_listened_root is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECENTLYPLAY: {
        if ("layout/fragment_recently_play_0".equals(tag)) {
          return new FragmentRecentlyPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recently_play is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROOTHOME: {
        if ("layout/fragment_root_home_0".equals(tag)) {
          return new FragmentRootHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_root_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FWXYDIALOG: {
        if ("layout/fwxy_dialog_0".equals(tag)) {
          return new FwxyDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fwxy_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_HAVESEARCHITEMLAYOUT: {
        if ("layout/havesearch_item_layout_0".equals(tag)) {
          return new HavesearchItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for havesearch_item_layout is invalid. Received: " + tag);
      }
      // Last case of the first bucket (id 50). Each case above either returns or throws, so
      // control never falls from one case into the next, and the braces keep each case's scope
      // separate.
      case  LAYOUT_ITEMAUDIOHISTORY: {
        if ("layout/item_audio_history_0".equals(tag)) {
          return new ItemAudioHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_history is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that has no case in this switch, for example one routed here by
    // mistake after the constants are renumbered.
    return null;
  }

  /**
   * Handles internal ids 51 to 100, in the same pattern as internalGetViewDataBinding0: exact tag
   * match, then build the binding or throw IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of the second bucket (id 51). getDataBinder arrives here because (51 - 1) / 50
      // = 1.
      case  LAYOUT_ITEMBOOKHOMECHILD2XN: {
        if ("layout/item_book_home_child_2xn_0".equals(tag)) {
          return new ItemBookHomeChild2xnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_home_child_2xn is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKHOMETYPE2XN: {
        if ("layout/item_book_home_type_2xn_0".equals(tag)) {
          return new ItemBookHomeType2xnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_home_type_2xn is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORY: {
        if ("layout/item_category_0".equals(tag)) {
          return new ItemCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATELOG: {
        if ("layout/item_catelog_0".equals(tag)) {
          return new ItemCatelogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_catelog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHAPTERLIST: {
        if ("layout/item_chapterlist_0".equals(tag)) {
          return new ItemChapterlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chapterlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEBANNER: {
        if ("layout/item_home_banner_0".equals(tag)) {
          return new ItemHomeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECHILD1X2: {
        if ("layout/item_home_child_1x2_0".equals(tag)) {
          return new ItemHomeChild1x2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_child_1x2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECHILD1X3: {
        if ("layout/item_home_child_1x3_0".equals(tag)) {
          return new ItemHomeChild1x3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_child_1x3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECHILD2XN: {
        if ("layout/item_home_child_2xn_0".equals(tag)) {
          return new ItemHomeChild2xnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_child_2xn is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECHILD2XNPLAY: {
        if ("layout/item_home_child_2xn_play_0".equals(tag)) {
          return new ItemHomeChild2xnPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_child_2xn_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECHILD3XN: {
        if ("layout/item_home_child_3xn_0".equals(tag)) {
          return new ItemHomeChild3xnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_child_3xn is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECHILDNEWBOOK: {
        if ("layout/item_home_child_newbook_0".equals(tag)) {
          return new ItemHomeChildNewbookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_child_newbook is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECHILDRANK: {
        if ("layout/item_home_child_rank_0".equals(tag)) {
          return new ItemHomeChildRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_child_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECHILDTAG: {
        if ("layout/item_home_child_tag_0".equals(tag)) {
          return new ItemHomeChildTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_child_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETYPE1X2: {
        if ("layout/item_home_type_1x2_0".equals(tag)) {
          return new ItemHomeType1x2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_type_1x2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETYPE1X3: {
        if ("layout/item_home_type_1x3_0".equals(tag)) {
          return new ItemHomeType1x3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_type_1x3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETYPE1XN: {
        if ("layout/item_home_type_1xn_0".equals(tag)) {
          return new ItemHomeType1xnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_type_1xn is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETYPE2XN: {
        if ("layout/item_home_type_2xn_0".equals(tag)) {
          return new ItemHomeType2xnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_type_2xn is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETYPE2XNPLAY: {
        if ("layout/item_home_type_2xn_play_0".equals(tag)) {
          return new ItemHomeType2xnPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_type_2xn_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETYPE3XN: {
        if ("layout/item_home_type_3xn_0".equals(tag)) {
          return new ItemHomeType3xnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_type_3xn is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETYPERANK: {
        if ("layout/item_home_type_rank_0".equals(tag)) {
          return new ItemHomeTypeRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_type_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMITEMSRANK: {
        if ("layout/item_items_rank_0".equals(tag)) {
          return new ItemItemsRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_items_rank is invalid. Received: " + tag);
      }
      // Example of routing: LAYOUT_ITEMMEESAGELIST is 73, and (73 - 1) / 50 = 1, so getDataBinder
      // sends it here. The tag must be exactly "layout/item_meesage_list_0".
      case  LAYOUT_ITEMMEESAGELIST: {
        if ("layout/item_meesage_list_0".equals(tag)) {
          return new ItemMeesageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meesage_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEDETAIL: {
        if ("layout/item_message_detail_0".equals(tag)) {
          return new ItemMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYCATELOG: {
        if ("layout/item_play_catelog_0".equals(tag)) {
          return new ItemPlayCatelogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_play_catelog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANK: {
        if ("layout/item_rank_0".equals(tag)) {
          return new ItemRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREAD: {
        if ("layout/item_read_0".equals(tag)) {
          return new ItemReadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_read is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREADBOOK: {
        if ("layout/item_read_book_0".equals(tag)) {
          return new ItemReadBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_read_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREADHISTORY: {
        if ("layout/item_read_history_0".equals(tag)) {
          return new ItemReadHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_read_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREADPAGE: {
        if ("layout/item_read_page_0".equals(tag)) {
          return new ItemReadPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_read_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREADPAGE2: {
        if ("layout/item_read_page2_0".equals(tag)) {
          return new ItemReadPage2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_read_page2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGEHISTORY: {
        if ("layout/item_recharge_history_0".equals(tag)) {
          return new ItemRechargeHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGEHISTORY2: {
        if ("layout/item_recharge_history2_0".equals(tag)) {
          return new ItemRechargeHistory2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_history2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMEND: {
        if ("layout/item_recommend_0".equals(tag)) {
          return new ItemRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTPLAY: {
        if ("layout/item_search_result_play_0".equals(tag)) {
          return new ItemSearchResultPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECONDMODULE: {
        if ("layout/item_secondmodule_0".equals(tag)) {
          return new ItemSecondmoduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_secondmodule is invalid. Received: " + tag);
      }
      // This case accepts two tags. The two strings differ, so the order of the checks does not
      // change the result. A view from the default folder yields ItemShortVideoBindingImpl.
      case  LAYOUT_ITEMSHORTVIDEO: {
        if ("layout/item_short_video_0".equals(tag)) {
          return new ItemShortVideoBindingImpl(component, view);
        }
        // A view whose tag names the "layout-land" folder yields the landscape class,
        // ItemShortVideoBindingLandImpl. getLayoutId maps this tag to the same
        // R.layout.item_short_video, so both variants reach this case through id 87.
        if ("layout-land/item_short_video_0".equals(tag)) {
          return new ItemShortVideoBindingLandImpl(component, view);
        }
        // Reached only when the tag matches neither variant. The message names only the layout,
        // not which folder was expected.
        throw new IllegalArgumentException("The tag for item_short_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHORTVIDEOFRAGMENT: {
        if ("layout/item_short_video_fragment_0".equals(tag)) {
          return new ItemShortVideoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_short_video_fragment is invalid. Received: " + tag);
      }
      // A distinct resource from item_short_video, with a single tag. Its "_land" belongs to the
      // file name; it is not a landscape folder variant, so no "layout-land" tag is accepted here.
      case  LAYOUT_ITEMSHORTVIDEOLAND: {
        if ("layout/item_short_video_land_0".equals(tag)) {
          return new ItemShortVideoLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_short_video_land is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUNLOCKCHAPTERHISTORY: {
        if ("layout/item_unlockchapter_history_0".equals(tag)) {
          return new ItemUnlockchapterHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_unlockchapter_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUNLOCKCHAPTERHISTORYVIDEO: {
        if ("layout/item_unlockchapter_history_video_0".equals(tag)) {
          return new ItemUnlockchapterHistoryVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_unlockchapter_history_video is invalid. Received: " + tag);
      }
      case  LAYOUT_RECENTLYREADITEMPLAYLAYOUT: {
        if ("layout/recentlyread_item_play_layout_0".equals(tag)) {
          return new RecentlyreadItemPlayLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recentlyread_item_play_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECENTLYREADITEMPLAYLAYOUT1: {
        if ("layout/recentlyread_item_play_layout1_0".equals(tag)) {
          return new RecentlyreadItemPlayLayout1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recentlyread_item_play_layout1 is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMMENDFRAGMENT: {
        if ("layout/recommend_fragment_0".equals(tag)) {
          return new RecommendFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommend_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGIF: {
        if ("layout/view_gif_0".equals(tag)) {
          return new ViewGifBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gif is invalid. Received: " + tag);
      }
      // Same two-variant pattern as LAYOUT_ITEMSHORTVIDEO. The default tag builds
      // ViewPlayAdUnlockBindingImpl.
      case  LAYOUT_VIEWPLAYADUNLOCK: {
        if ("layout/view_play_ad_unlock_0".equals(tag)) {
          return new ViewPlayAdUnlockBindingImpl(component, view);
        }
        // The "layout-land" tag builds ViewPlayAdUnlockBindingLandImpl. Both tags are keyed in
        // InnerLayoutIdLookup to R.layout.view_play_ad_unlock, which keeps getLayoutId and this
        // switch consistent.
        if ("layout-land/view_play_ad_unlock_0".equals(tag)) {
          return new ViewPlayAdUnlockBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_play_ad_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLAYRECHARGE: {
        if ("layout/view_play_recharge_0".equals(tag)) {
          return new ViewPlayRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_play_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREADHEAD: {
        if ("layout/view_read_head_0".equals(tag)) {
          return new ViewReadHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_read_head is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREADMENUHEAD: {
        if ("layout/view_read_menu_head_0".equals(tag)) {
          return new ViewReadMenuHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_read_menu_head is invalid. Received: " + tag);
      }
      // Last case of the second bucket (id 100). The wallet layout, id 101, lives in the third
      // method instead.
      case  LAYOUT_VIEWTOOLBAR: {
        if ("layout/view_toolbar_0".equals(tag)) {
          return new ViewToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
      }
    }
    // Reached only for an id in 51..100 that has no case above.
    return null;
  }

  /**
   * Third bucket, which currently holds only id 101. It would also take ids 102..150 if constants
   * were added after LAYOUT_WALLETACTIVITY.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_WALLETACTIVITY: {
        if ("layout/wallet_activity_0".equals(tag)) {
          return new WalletActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_activity is invalid. Received: " + tag);
      }
    }
    // Reached only for an id routed here without a matching case.
    return null;
  }

  /**
   * Main lookup. It maps the R.layout id to an internal id, requires a tag on the root view, and
   * then dispatches by bucket. It returns null when the layout is not in this module's table. It
   * throws RuntimeException when the view has no tag, and IllegalArgumentException from the bucket
   * method when the tag does not fit the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that is absent, so any resource id not put in the
    // static block, such as a layout owned by another module, yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids from 1 upward are real entries, so the tag check and the dispatch run only for this
    // module's layouts. For anything else the method drops to return null without touching the
    // view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours. A foreign layout whose view has
      // no tag therefore gets null, not an exception.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a variant, so this fails
      // with a RuntimeException before any bucket method runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the dense ids in fifties. Examples: id 1 gives 0 / 50 = 0; id 50
      // gives 49 / 50 = 0; id 51 gives 50 / 50 = 1; id 101 gives 100 / 50 = 2. Every current id
      // (1..101) lands in one of the three cases, so the switch has no default.
      switch ((localizedLayoutId - 1) / 50) {
        // Bucket 0 covers internal ids 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Bucket 1 covers internal ids 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Bucket 2 covers internal id 101.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // null means this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id. For example, "layout/fragment_home_0" gives
   * R.layout.fragment_home, and both "layout/item_short_video_0" and
   * "layout-land/item_short_video_0" give R.layout.item_short_video. An unknown tag gives 0, the
   * same "not found" value used by INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before sKeys is touched means a null tag never triggers initialisation of
    // InnerLayoutIdLookup. It also gives null the same result, 0, as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a key that is absent. The result is kept as an Integer so that
    // it can be tested before unboxing; unboxing null directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Maps a miss to 0. No real resource id is 0, so callers can treat 0 as "no layout".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable index into its name through InnerBrLookup. For example, 5 gives
   * "item", 20 gives "viewmodel", and 0 gives "_all". Any index outside 0..20 gives null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys initialises InnerBrLookup on the first call, so its table is built only when a
    // name is first requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers that handle layouts this one returns null or 0 for. Each call builds a new
   * list with new mapper instances, so callers can keep or change the result without affecting
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base-adapters mapper is added first, followed by the mappers in the
    // com.lib.common and com.lib.read packages. The list keeps this insertion order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lib.common.DataBinderMapperImpl());
    result.add(new com.lib.read.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the index-to-name table. Java initialises a nested class only when one of its
   * static members is first used, so the table is filled the first time convertBrIdToString runs,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 21 equals the entries put below, indexes 0 through 20 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Index 0 holds "_all"; the names from index 1 onward are in sorted order. The strings are
      // used exactly as written, so a lookup must use the same spelling, including
      // "WallectViewModel" and "recendlyBean".
      sKeys.put(0, "_all");
      sKeys.put(1, "AdCenterViewModel");
      sKeys.put(2, "WallectViewModel");
      sKeys.put(3, "chapterlist");
      sKeys.put(4, "click");
      sKeys.put(5, "item");
      sKeys.put(6, "itemCategory");
      sKeys.put(7, "itemChild2xn");
      sKeys.put(8, "itemChild3x1");
      sKeys.put(9, "itemChild3xn");
      sKeys.put(10, "itemNovelInfo");
      sKeys.put(11, "itemPlay");
      sKeys.put(12, "itemRead");
      sKeys.put(13, "itemType1x3");
      sKeys.put(14, "itemType1xn");
      sKeys.put(15, "itemType2xn");
      sKeys.put(16, "itemType3xn");
      sKeys.put(17, "itemTypeBanner");
      sKeys.put(18, "novelInfo");
      sKeys.put(19, "recendlyBean");
      sKeys.put(20, "viewmodel");
    }
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId. Like InnerBrLookup, it is filled on
   * first use, the first time getLayoutId is called with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 103 entries are put below: one per layout (101) plus the two extra "layout-land" tags for
     * item_short_video and view_play_ad_unlock. The capacity passed in equals that count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(103);

    static {
      // Each key is the exact string that the matching case in the internalGetViewDataBinding
      // methods compares against. If a layout is renamed, its key here and its literal in the
      // switch must change together, or getLayoutId and getDataBinder will disagree.
      sKeys.put("layout/activity_about_0", com.gw.listen.free.R.layout.activity_about);
      sKeys.put("layout/activity_category_0", com.gw.listen.free.R.layout.activity_category);
      sKeys.put("layout/activity_delete_0", com.gw.listen.free.R.layout.activity_delete);
      sKeys.put("layout/activity_dev_setting_0", com.gw.listen.free.R.layout.activity_dev_setting);
      sKeys.put("layout/activity_feedback_0", com.gw.listen.free.R.layout.activity_feedback);
      sKeys.put("layout/activity_home_search_0", com.gw.listen.free.R.layout.activity_home_search);
      sKeys.put("layout/activity_login_0", com.gw.listen.free.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.gw.listen.free.R.layout.activity_main);
      sKeys.put("layout/activity_message_0", com.gw.listen.free.R.layout.activity_message);
      sKeys.put("layout/activity_payment_0", com.gw.listen.free.R.layout.activity_payment);
      sKeys.put("layout/activity_play_0", com.gw.listen.free.R.layout.activity_play);
      sKeys.put("layout/activity_play_detail_0", com.gw.listen.free.R.layout.activity_play_detail);
      sKeys.put("layout/activity_privacy_policy_0", com.gw.listen.free.R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_qsn_0", com.gw.listen.free.R.layout.activity_qsn);
      sKeys.put("layout/activity_read_0", com.gw.listen.free.R.layout.activity_read);
      sKeys.put("layout/activity_read2_0", com.gw.listen.free.R.layout.activity_read2);
      sKeys.put("layout/activity_recently_listened_0", com.gw.listen.free.R.layout.activity_recently_listened);
      sKeys.put("layout/activity_recharge_0", com.gw.listen.free.R.layout.activity_recharge);
      sKeys.put("layout/activity_recharge_history_0", com.gw.listen.free.R.layout.activity_recharge_history);
      sKeys.put("layout/activity_root_favaritebook_0", com.gw.listen.free.R.layout.activity_root_favaritebook);
      sKeys.put("layout/activity_root_recently_read_0", com.gw.listen.free.R.layout.activity_root_recently_read);
      sKeys.put("layout/activity_second_category_0", com.gw.listen.free.R.layout.activity_second_category);
      sKeys.put("layout/activity_settings_0", com.gw.listen.free.R.layout.activity_settings);
      sKeys.put("layout/activity_short_video_0", com.gw.listen.free.R.layout.activity_short_video);
      sKeys.put("layout/activity_shoucang_0", com.gw.listen.free.R.layout.activity_shoucang);
      sKeys.put("layout/activity_transaction_record_0", com.gw.listen.free.R.layout.activity_transaction_record);
      sKeys.put("layout/activity_welcome_0", com.gw.listen.free.R.layout.activity_welcome);
      sKeys.put("layout/ad_center_activity_0", com.gw.listen.free.R.layout.ad_center_activity);
      sKeys.put("layout/book_havesearch_item_layout_0", com.gw.listen.free.R.layout.book_havesearch_item_layout);
      sKeys.put("layout/catalog_fragment_0", com.gw.listen.free.R.layout.catalog_fragment);
      sKeys.put("layout/chapter_video_item_layout_0", com.gw.listen.free.R.layout.chapter_video_item_layout);
      sKeys.put("layout/dialog_category_0", com.gw.listen.free.R.layout.dialog_category);
      sKeys.put("layout/dialog_chapter_bottom_sheet_0", com.gw.listen.free.R.layout.dialog_chapter_bottom_sheet);
      sKeys.put("layout/dialog_drama_bottom_sheet_0", com.gw.listen.free.R.layout.dialog_drama_bottom_sheet);
      sKeys.put("layout/dialog_language_0", com.gw.listen.free.R.layout.dialog_language);
      sKeys.put("layout/fragment_category_0", com.gw.listen.free.R.layout.fragment_category);
      sKeys.put("layout/fragment_home_0", com.gw.listen.free.R.layout.fragment_home);
      sKeys.put("layout/fragment_library_0", com.gw.listen.free.R.layout.fragment_library);
      sKeys.put("layout/fragment_mine_0", com.gw.listen.free.R.layout.fragment_mine);
      sKeys.put("layout/fragment_play_home_0", com.gw.listen.free.R.layout.fragment_play_home);
      sKeys.put("layout/fragment_play_home_category_0", com.gw.listen.free.R.layout.fragment_play_home_category);
      sKeys.put("layout/fragment_recently_listened_0", com.gw.listen.free.R.layout.fragment_recently_listened);
      sKeys.put("layout/fragment_recently_listened_root_0", com.gw.listen.free.R.layout.fragment_recently_listened_root);
      sKeys.put("layout/fragment_recently_play_0", com.gw.listen.free.R.layout.fragment_recently_play);
      sKeys.put("layout/fragment_root_home_0", com.gw.listen.free.R.layout.fragment_root_home);
      sKeys.put("layout/fragment_search_0", com.gw.listen.free.R.layout.fragment_search);
      sKeys.put("layout/fragment_video_0", com.gw.listen.free.R.layout.fragment_video);
      sKeys.put("layout/fwxy_dialog_0", com.gw.listen.free.R.layout.fwxy_dialog);
      sKeys.put("layout/havesearch_item_layout_0", com.gw.listen.free.R.layout.havesearch_item_layout);
      sKeys.put("layout/item_audio_history_0", com.gw.listen.free.R.layout.item_audio_history);
      sKeys.put("layout/item_book_home_child_2xn_0", com.gw.listen.free.R.layout.item_book_home_child_2xn);
      sKeys.put("layout/item_book_home_type_2xn_0", com.gw.listen.free.R.layout.item_book_home_type_2xn);
      sKeys.put("layout/item_category_0", com.gw.listen.free.R.layout.item_category);
      sKeys.put("layout/item_catelog_0", com.gw.listen.free.R.layout.item_catelog);
      sKeys.put("layout/item_chapterlist_0", com.gw.listen.free.R.layout.item_chapterlist);
      sKeys.put("layout/item_home_banner_0", com.gw.listen.free.R.layout.item_home_banner);
      sKeys.put("layout/item_home_child_1x2_0", com.gw.listen.free.R.layout.item_home_child_1x2);
      sKeys.put("layout/item_home_child_1x3_0", com.gw.listen.free.R.layout.item_home_child_1x3);
      sKeys.put("layout/item_home_child_2xn_0", com.gw.listen.free.R.layout.item_home_child_2xn);
      sKeys.put("layout/item_home_child_2xn_play_0", com.gw.listen.free.R.layout.item_home_child_2xn_play);
      sKeys.put("layout/item_home_child_3xn_0", com.gw.listen.free.R.layout.item_home_child_3xn);
      sKeys.put("layout/item_home_child_newbook_0", com.gw.listen.free.R.layout.item_home_child_newbook);
      sKeys.put("layout/item_home_child_rank_0", com.gw.listen.free.R.layout.item_home_child_rank);
      sKeys.put("layout/item_home_child_tag_0", com.gw.listen.free.R.layout.item_home_child_tag);
      sKeys.put("layout/item_home_type_1x2_0", com.gw.listen.free.R.layout.item_home_type_1x2);
      sKeys.put("layout/item_home_type_1x3_0", com.gw.listen.free.R.layout.item_home_type_1x3);
      sKeys.put("layout/item_home_type_1xn_0", com.gw.listen.free.R.layout.item_home_type_1xn);
      sKeys.put("layout/item_home_type_2xn_0", com.gw.listen.free.R.layout.item_home_type_2xn);
      sKeys.put("layout/item_home_type_2xn_play_0", com.gw.listen.free.R.layout.item_home_type_2xn_play);
      sKeys.put("layout/item_home_type_3xn_0", com.gw.listen.free.R.layout.item_home_type_3xn);
      sKeys.put("layout/item_home_type_rank_0", com.gw.listen.free.R.layout.item_home_type_rank);
      sKeys.put("layout/item_items_rank_0", com.gw.listen.free.R.layout.item_items_rank);
      sKeys.put("layout/item_meesage_list_0", com.gw.listen.free.R.layout.item_meesage_list);
      sKeys.put("layout/item_message_detail_0", com.gw.listen.free.R.layout.item_message_detail);
      sKeys.put("layout/item_play_catelog_0", com.gw.listen.free.R.layout.item_play_catelog);
      sKeys.put("layout/item_rank_0", com.gw.listen.free.R.layout.item_rank);
      sKeys.put("layout/item_read_0", com.gw.listen.free.R.layout.item_read);
      sKeys.put("layout/item_read_book_0", com.gw.listen.free.R.layout.item_read_book);
      sKeys.put("layout/item_read_history_0", com.gw.listen.free.R.layout.item_read_history);
      sKeys.put("layout/item_read_page_0", com.gw.listen.free.R.layout.item_read_page);
      sKeys.put("layout/item_read_page2_0", com.gw.listen.free.R.layout.item_read_page2);
      sKeys.put("layout/item_recharge_history_0", com.gw.listen.free.R.layout.item_recharge_history);
      sKeys.put("layout/item_recharge_history2_0", com.gw.listen.free.R.layout.item_recharge_history2);
      sKeys.put("layout/item_recommend_0", com.gw.listen.free.R.layout.item_recommend);
      sKeys.put("layout/item_search_result_play_0", com.gw.listen.free.R.layout.item_search_result_play);
      sKeys.put("layout/item_secondmodule_0", com.gw.listen.free.R.layout.item_secondmodule);
      // The default item_short_video tag. It maps to the same resource as the landscape tag on the
      // next line.
      sKeys.put("layout/item_short_video_0", com.gw.listen.free.R.layout.item_short_video);
      // The landscape tag maps to the shared R.layout.item_short_video. That resource id resolves
      // to internal id 87 in INTERNAL_LAYOUT_ID_LOOKUP, where the tag then selects
      // ItemShortVideoBindingLandImpl.
      sKeys.put("layout-land/item_short_video_0", com.gw.listen.free.R.layout.item_short_video);
      sKeys.put("layout/item_short_video_fragment_0", com.gw.listen.free.R.layout.item_short_video_fragment);
      // This key belongs to the separate item_short_video_land resource, not to a landscape
      // variant, so it maps to R.layout.item_short_video_land.
      sKeys.put("layout/item_short_video_land_0", com.gw.listen.free.R.layout.item_short_video_land);
      sKeys.put("layout/item_unlockchapter_history_0", com.gw.listen.free.R.layout.item_unlockchapter_history);
      sKeys.put("layout/item_unlockchapter_history_video_0", com.gw.listen.free.R.layout.item_unlockchapter_history_video);
      sKeys.put("layout/recentlyread_item_play_layout_0", com.gw.listen.free.R.layout.recentlyread_item_play_layout);
      sKeys.put("layout/recentlyread_item_play_layout1_0", com.gw.listen.free.R.layout.recentlyread_item_play_layout1);
      sKeys.put("layout/recommend_fragment_0", com.gw.listen.free.R.layout.recommend_fragment);
      sKeys.put("layout/view_gif_0", com.gw.listen.free.R.layout.view_gif);
      sKeys.put("layout/view_play_ad_unlock_0", com.gw.listen.free.R.layout.view_play_ad_unlock);
      // The landscape view_play_ad_unlock tag shares R.layout.view_play_ad_unlock with the default
      // tag above. getDataBinder tells them apart only by the tag string.
      sKeys.put("layout-land/view_play_ad_unlock_0", com.gw.listen.free.R.layout.view_play_ad_unlock);
      sKeys.put("layout/view_play_recharge_0", com.gw.listen.free.R.layout.view_play_recharge);
      sKeys.put("layout/view_read_head_0", com.gw.listen.free.R.layout.view_read_head);
      sKeys.put("layout/view_read_menu_head_0", com.gw.listen.free.R.layout.view_read_menu_head);
      sKeys.put("layout/view_toolbar_0", com.gw.listen.free.R.layout.view_toolbar);
      // Last key. The wallet layout is the only one in the third dispatch bucket, but here it is
      // an ordinary map entry like the others.
      sKeys.put("layout/wallet_activity_0", com.gw.listen.free.R.layout.wallet_activity);
    }
  }
}
