/*
 * Turns a layout resource id and its inflated root view into the matching ViewDataBinding object,
 * and maps tag strings and BR ids back to resource ids and names. getDataBinder first converts the
 * resource id into a local number from 1 to 83 through a static SparseIntArray. A switch on that
 * number then checks the root view's tag against the expected "layout/<name>_0" string before
 * building the binding. getLayoutId works in reverse, from a tag string to a resource id, through
 * a HashMap held in a nested class. All tables are filled once in static initializers and only
 * read afterward, so the instance itself holds no state.
 */
package com.dalnolin;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.dalnolin.databinding.ActivityBettingBindingImpl;
import com.dalnolin.databinding.ActivityCalendarBindingImpl;
import com.dalnolin.databinding.ActivityCheckoutBindingImpl;
import com.dalnolin.databinding.ActivityClickerBindingImpl;
import com.dalnolin.databinding.ActivityCommentsBindingImpl;
import com.dalnolin.databinding.ActivityConverterBindingImpl;
import com.dalnolin.databinding.ActivityExpiredVersionBindingImpl;
import com.dalnolin.databinding.ActivityFaqBindingImpl;
import com.dalnolin.databinding.ActivityHistoryBindingImpl;
import com.dalnolin.databinding.ActivityInstantArticleBindingImpl;
import com.dalnolin.databinding.ActivityMainBindingImpl;
import com.dalnolin.databinding.ActivityOnboardingBindingImpl;
import com.dalnolin.databinding.ActivityPhotoBindingImpl;
import com.dalnolin.databinding.ActivityProfileBindingImpl;
import com.dalnolin.databinding.ActivityProfileEditBindingImpl;
import com.dalnolin.databinding.ActivityStoreBindingImpl;
import com.dalnolin.databinding.ActivityStoreItemBindingImpl;
import com.dalnolin.databinding.ActivityStreamBindingImpl;
import com.dalnolin.databinding.ActivityTeamsBindingImpl;
import com.dalnolin.databinding.ActivityTransactionTypesBindingImpl;
import com.dalnolin.databinding.ActivityWebviewBindingImpl;
import com.dalnolin.databinding.AppBarBindingImpl;
import com.dalnolin.databinding.CcRateBindingImpl;
import com.dalnolin.databinding.ClickerViewBindingImpl;
import com.dalnolin.databinding.DialogBettingResultBindingImpl;
import com.dalnolin.databinding.FragmentBettingBindingImpl;
import com.dalnolin.databinding.FragmentBettingHistoryBindingImpl;
import com.dalnolin.databinding.FragmentBoxscoreBindingImpl;
import com.dalnolin.databinding.FragmentLeagueStatsPageBindingImpl;
import com.dalnolin.databinding.FragmentLoginBindingImpl;
import com.dalnolin.databinding.FragmentMatchupBindingImpl;
import com.dalnolin.databinding.FragmentOnboardingPageBindingImpl;
import com.dalnolin.databinding.FragmentPlayByPlayBindingImpl;
import com.dalnolin.databinding.FragmentPlayerPagesBindingImpl;
import com.dalnolin.databinding.FragmentPlayoffRoundBindingImpl;
import com.dalnolin.databinding.FragmentProfileBindingImpl;
import com.dalnolin.databinding.FragmentScheduleTeamBindingImpl;
import com.dalnolin.databinding.FragmentScoresBindingImpl;
import com.dalnolin.databinding.FragmentScoresPageBindingImpl;
import com.dalnolin.databinding.FragmentStandingsBindingImpl;
import com.dalnolin.databinding.FragmentStandingsPageBindingImpl;
import com.dalnolin.databinding.FragmentStreamBindingImpl;
import com.dalnolin.databinding.FragmentTeamInfoBindingImpl;
import com.dalnolin.databinding.FragmentTeamNewsBindingImpl;
import com.dalnolin.databinding.FragmentTeamPagesBindingImpl;
import com.dalnolin.databinding.FragmentTeamRosterBindingImpl;
import com.dalnolin.databinding.FragmentTeamsBindingImpl;
import com.dalnolin.databinding.FragmentTeamsListBindingImpl;
import com.dalnolin.databinding.FragmentTransactionHistoryBindingImpl;
import com.dalnolin.databinding.HeaderArticleCommentsBindingImpl;
import com.dalnolin.databinding.ItemAchievementBindingImpl;
import com.dalnolin.databinding.ItemAnswerPredictionBindingImpl;
import com.dalnolin.databinding.ItemArticleBindingImpl;
import com.dalnolin.databinding.ItemBettingHistoryBindingImpl;
import com.dalnolin.databinding.ItemCalendarBindingImpl;
import com.dalnolin.databinding.ItemHighlightsBindingImpl;
import com.dalnolin.databinding.ItemInterestsNotifySettingBindingImpl;
import com.dalnolin.databinding.ItemLeadersListBindingImpl;
import com.dalnolin.databinding.ItemLeagueStatsBindingImpl;
import com.dalnolin.databinding.ItemNewsPhotoBindingImpl;
import com.dalnolin.databinding.ItemPlayerInfoBindingImpl;
import com.dalnolin.databinding.ItemRosterBindingImpl;
import com.dalnolin.databinding.ItemRowLeagueStatsRecyclerBindingImpl;
import com.dalnolin.databinding.ItemScheduleBindingImpl;
import com.dalnolin.databinding.ItemScoresBindingImpl;
import com.dalnolin.databinding.ItemScoresWithHeaderBindingImpl;
import com.dalnolin.databinding.ItemSelectableTeamBindingImpl;
import com.dalnolin.databinding.ItemStoreBindingImpl;
import com.dalnolin.databinding.ItemTeamNotificationSettingBindingImpl;
import com.dalnolin.databinding.ItemThreadCommentBindingImpl;
import com.dalnolin.databinding.ItemTransactionBindingImpl;
import com.dalnolin.databinding.ItemTwitterNoContentV2BindingImpl;
import com.dalnolin.databinding.ItemTwitterStreamPhotoBindingImpl;
import com.dalnolin.databinding.ItemTwitterStreamVideoBindingImpl;
import com.dalnolin.databinding.LayoutChooseTimeBindingImpl;
import com.dalnolin.databinding.LayoutCommentsBindingImpl;
import com.dalnolin.databinding.LayoutLeaguePickerBindingImpl;
import com.dalnolin.databinding.LayoutLinkBindingImpl;
import com.dalnolin.databinding.LayoutShareTeamBindingImpl;
import com.dalnolin.databinding.NewEventsIndicatorBindingImpl;
import com.dalnolin.databinding.ToolbarBindingImpl;
import com.dalnolin.databinding.ViewAdvertisingVideoBindingImpl;
import com.dalnolin.databinding.ViewEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts, overriding the DataBinderMapper methods. Every method reads
 * only static tables, so separate instances behave identically. The single entry returned by
 * collectDependencies covers the library's base adapters.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder treats 0 as "not one of these layouts". Each number must also be
   * distinct, because the switch uses them as case labels and Java rejects duplicate labels at
   * compile time.
   */
  private static final int LAYOUT_ACTIVITYBETTING = 1;
  private static final int LAYOUT_ACTIVITYCALENDAR = 2;
  private static final int LAYOUT_ACTIVITYCHECKOUT = 3;
  private static final int LAYOUT_ACTIVITYCLICKER = 4;
  private static final int LAYOUT_ACTIVITYCOMMENTS = 5;
  private static final int LAYOUT_ACTIVITYCONVERTER = 6;
  private static final int LAYOUT_ACTIVITYEXPIREDVERSION = 7;
  private static final int LAYOUT_ACTIVITYFAQ = 8;
  private static final int LAYOUT_ACTIVITYHISTORY = 9;
  private static final int LAYOUT_ACTIVITYINSTANTARTICLE = 10;
  private static final int LAYOUT_ACTIVITYMAIN = 11;
  private static final int LAYOUT_ACTIVITYONBOARDING = 12;
  private static final int LAYOUT_ACTIVITYPHOTO = 13;
  private static final int LAYOUT_ACTIVITYPROFILE = 14;
  private static final int LAYOUT_ACTIVITYPROFILEEDIT = 15;
  private static final int LAYOUT_ACTIVITYSTORE = 16;
  private static final int LAYOUT_ACTIVITYSTOREITEM = 17;
  private static final int LAYOUT_ACTIVITYSTREAM = 18;
  private static final int LAYOUT_ACTIVITYTEAMS = 19;
  private static final int LAYOUT_ACTIVITYTRANSACTIONTYPES = 20;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 21;
  /**
   * Numbers follow the alphabetical order of the layout names, so inserting a layout shifts the
   * numbers after it. That is harmless because the constants are private and every use refers to
   * them by name rather than by literal value.
   */
  private static final int LAYOUT_APPBAR = 22;
  private static final int LAYOUT_CCRATE = 23;
  private static final int LAYOUT_CLICKERVIEW = 24;
  private static final int LAYOUT_DIALOGBETTINGRESULT = 25;
  private static final int LAYOUT_FRAGMENTBETTING = 26;
  private static final int LAYOUT_FRAGMENTBETTINGHISTORY = 27;
  private static final int LAYOUT_FRAGMENTBOXSCORE = 28;
  private static final int LAYOUT_FRAGMENTLEAGUESTATSPAGE = 29;
  private static final int LAYOUT_FRAGMENTLOGIN = 30;
  private static final int LAYOUT_FRAGMENTMATCHUP = 31;
  private static final int LAYOUT_FRAGMENTONBOARDINGPAGE = 32;
  private static final int LAYOUT_FRAGMENTPLAYBYPLAY = 33;
  private static final int LAYOUT_FRAGMENTPLAYERPAGES = 34;
  private static final int LAYOUT_FRAGMENTPLAYOFFROUND = 35;
  private static final int LAYOUT_FRAGMENTPROFILE = 36;
  private static final int LAYOUT_FRAGMENTSCHEDULETEAM = 37;
  private static final int LAYOUT_FRAGMENTSCORES = 38;
  private static final int LAYOUT_FRAGMENTSCORESPAGE = 39;
  private static final int LAYOUT_FRAGMENTSTANDINGS = 40;
  private static final int LAYOUT_FRAGMENTSTANDINGSPAGE = 41;
  private static final int LAYOUT_FRAGMENTSTREAM = 42;
  private static final int LAYOUT_FRAGMENTTEAMINFO = 43;
  private static final int LAYOUT_FRAGMENTTEAMNEWS = 44;
  private static final int LAYOUT_FRAGMENTTEAMPAGES = 45;
  private static final int LAYOUT_FRAGMENTTEAMROSTER = 46;
  private static final int LAYOUT_FRAGMENTTEAMS = 47;
  private static final int LAYOUT_FRAGMENTTEAMSLIST = 48;
  private static final int LAYOUT_FRAGMENTTRANSACTIONHISTORY = 49;
  private static final int LAYOUT_HEADERARTICLECOMMENTS = 50;
  private static final int LAYOUT_ITEMACHIEVEMENT = 51;
  private static final int LAYOUT_ITEMANSWERPREDICTION = 52;
  private static final int LAYOUT_ITEMARTICLE = 53;
  private static final int LAYOUT_ITEMBETTINGHISTORY = 54;
  private static final int LAYOUT_ITEMCALENDAR = 55;
  private static final int LAYOUT_ITEMHIGHLIGHTS = 56;
  private static final int LAYOUT_ITEMINTERESTSNOTIFYSETTING = 57;
  private static final int LAYOUT_ITEMLEADERSLIST = 58;
  private static final int LAYOUT_ITEMLEAGUESTATS = 59;
  private static final int LAYOUT_ITEMNEWSPHOTO = 60;
  private static final int LAYOUT_ITEMPLAYERINFO = 61;
  private static final int LAYOUT_ITEMROSTER = 62;
  private static final int LAYOUT_ITEMROWLEAGUESTATSRECYCLER = 63;
  private static final int LAYOUT_ITEMSCHEDULE = 64;
  private static final int LAYOUT_ITEMSCORES = 65;
  private static final int LAYOUT_ITEMSCORESWITHHEADER = 66;
  private static final int LAYOUT_ITEMSELECTABLETEAM = 67;
  private static final int LAYOUT_ITEMSTORE = 68;
  private static final int LAYOUT_ITEMTEAMNOTIFICATIONSETTING = 69;
  private static final int LAYOUT_ITEMTHREADCOMMENT = 70;
  private static final int LAYOUT_ITEMTRANSACTION = 71;
  private static final int LAYOUT_ITEMTWITTERNOCONTENTV2 = 72;
  private static final int LAYOUT_ITEMTWITTERSTREAMPHOTO = 73;
  private static final int LAYOUT_ITEMTWITTERSTREAMVIDEO = 74;
  private static final int LAYOUT_LAYOUTCHOOSETIME = 75;
  private static final int LAYOUT_LAYOUTCOMMENTS = 76;
  private static final int LAYOUT_LAYOUTLEAGUEPICKER = 77;
  private static final int LAYOUT_LAYOUTLINK = 78;
  private static final int LAYOUT_LAYOUTSHARETEAM = 79;
  private static final int LAYOUT_NEWEVENTSINDICATOR = 80;
  private static final int LAYOUT_TOOLBAR = 81;
  private static final int LAYOUT_VIEWADVERTISINGVIDEO = 82;
  /**
   * Adding a layout takes four edits that must agree: a constant here, a put in the static block
   * below, a case in the single-view switch, and a tag entry in InnerLayoutIdLookup. Without the
   * put, getDataBinder returns null. Without the case, the positive local id passes through the
   * switch and also returns null. Without the tag entry, getLayoutId returns 0.
   */
  private static final int LAYOUT_VIEWEMPTY = 83;

  /**
   * Initial capacity 83 matches the 83 puts below, so the backing arrays need not grow while the
   * static block runs. Lookups use binary search over sorted keys, so finding one of 83 ids takes
   * at most about 7 comparisons.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(83);

  static {
    // Keys are R.layout resource ids and values are the local numbers above; for example, the id
    // of activity_betting maps to 1. Putting the same resource id twice would keep only the later
    // value, because put replaces an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_betting, LAYOUT_ACTIVITYBETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout, LAYOUT_ACTIVITYCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clicker, LAYOUT_ACTIVITYCLICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comments, LAYOUT_ACTIVITYCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_converter, LAYOUT_ACTIVITYCONVERTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expired_version, LAYOUT_ACTIVITYEXPIREDVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instant_article, LAYOUT_ACTIVITYINSTANTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_edit, LAYOUT_ACTIVITYPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store, LAYOUT_ACTIVITYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_item, LAYOUT_ACTIVITYSTOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stream, LAYOUT_ACTIVITYSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teams, LAYOUT_ACTIVITYTEAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_types, LAYOUT_ACTIVITYTRANSACTIONTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    // Put order has no effect on lookups. SparseIntArray keeps its keys sorted as they are
    // inserted, so each resource id is found by binary search wherever its put appears.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar, LAYOUT_APPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cc_rate, LAYOUT_CCRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clicker_view, LAYOUT_CLICKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_betting_result, LAYOUT_DIALOGBETTINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_betting, LAYOUT_FRAGMENTBETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_betting_history, LAYOUT_FRAGMENTBETTINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boxscore, LAYOUT_FRAGMENTBOXSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_league_stats_page, LAYOUT_FRAGMENTLEAGUESTATSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_matchup, LAYOUT_FRAGMENTMATCHUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_page, LAYOUT_FRAGMENTONBOARDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_by_play, LAYOUT_FRAGMENTPLAYBYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_pages, LAYOUT_FRAGMENTPLAYERPAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playoff_round, LAYOUT_FRAGMENTPLAYOFFROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_team, LAYOUT_FRAGMENTSCHEDULETEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scores, LAYOUT_FRAGMENTSCORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scores_page, LAYOUT_FRAGMENTSCORESPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_standings, LAYOUT_FRAGMENTSTANDINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_standings_page, LAYOUT_FRAGMENTSTANDINGSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stream, LAYOUT_FRAGMENTSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_info, LAYOUT_FRAGMENTTEAMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_news, LAYOUT_FRAGMENTTEAMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_pages, LAYOUT_FRAGMENTTEAMPAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_roster, LAYOUT_FRAGMENTTEAMROSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teams, LAYOUT_FRAGMENTTEAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teams_list, LAYOUT_FRAGMENTTEAMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_history, LAYOUT_FRAGMENTTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_article_comments, LAYOUT_HEADERARTICLECOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_achievement, LAYOUT_ITEMACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_prediction, LAYOUT_ITEMANSWERPREDICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article, LAYOUT_ITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_betting_history, LAYOUT_ITEMBETTINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar, LAYOUT_ITEMCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_highlights, LAYOUT_ITEMHIGHLIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interests_notify_setting, LAYOUT_ITEMINTERESTSNOTIFYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leaders_list, LAYOUT_ITEMLEADERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_league_stats, LAYOUT_ITEMLEAGUESTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_photo, LAYOUT_ITEMNEWSPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_info, LAYOUT_ITEMPLAYERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_roster, LAYOUT_ITEMROSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_row_league_stats_recycler, LAYOUT_ITEMROWLEAGUESTATSRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule, LAYOUT_ITEMSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scores, LAYOUT_ITEMSCORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scores_with_header, LAYOUT_ITEMSCORESWITHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selectable_team, LAYOUT_ITEMSELECTABLETEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store, LAYOUT_ITEMSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_notification_setting, LAYOUT_ITEMTEAMNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thread_comment, LAYOUT_ITEMTHREADCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction, LAYOUT_ITEMTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_twitter_no_content_v2, LAYOUT_ITEMTWITTERNOCONTENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_twitter_stream_photo, LAYOUT_ITEMTWITTERSTREAMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_twitter_stream_video, LAYOUT_ITEMTWITTERSTREAMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choose_time, LAYOUT_LAYOUTCHOOSETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comments, LAYOUT_LAYOUTCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_league_picker, LAYOUT_LAYOUTLEAGUEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_link, LAYOUT_LAYOUTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_team, LAYOUT_LAYOUTSHARETEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_events_indicator, LAYOUT_NEWEVENTSINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_advertising_video, LAYOUT_VIEWADVERTISINGVIDEO);
    // After this last put the table holds 83 entries, one per constant. Nothing writes to it
    // again, so getDataBinder always sees the same mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
  }

  /**
   * Builds the binding for a layout whose root is a single view. The resource id is translated to
   * a local number, and the root view's tag is checked against the string expected for that
   * layout. Only on a match is the concrete binding constructed with the given component and view.
   * Resource ids this class does not know yield null, while a known id with a missing or wrong tag
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id absent from the table gives 0 here, which is SparseIntArray's default for a missing
    // key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values were stored by the static block, so this test separates known layouts
    // from unknown ones without a separate indexOfKey call.
    if(localizedLayoutId > 0) {
      // The root view's tag is the only thing checked to confirm which layout was actually
      // inflated. It is read once here and compared inside the chosen case.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a generic RuntimeException. This
      // happens before the switch, so the message does not name the layout. Unknown ids never
      // reach this check and return null instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 83 has a case, and every case either returns or throws. Once
      // control enters this switch, it therefore never reaches the final return null.
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYBETTING: {
          // Worked case: with layoutId R.layout.activity_betting the lookup yields 1 and this case
          // runs, so a root tagged "layout/activity_betting_0" gets an ActivityBettingBindingImpl.
          // The literal sits on the left of equals, so a tag that is not a String, such as an
          // Integer, fails the test instead of throwing.
          if ("layout/activity_betting_0".equals(tag)) {
            return new ActivityBettingBindingImpl(component, view);
          }
          // A tag belonging to another layout ends up here. For example, R.layout.activity_betting
          // with a root tagged "layout/activity_calendar_0" throws. The message includes the
          // received tag through string concatenation, which calls its toString.
          throw new IllegalArgumentException("The tag for activity_betting is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCALENDAR: {
          if ("layout/activity_calendar_0".equals(tag)) {
            return new ActivityCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCHECKOUT: {
          if ("layout/activity_checkout_0".equals(tag)) {
            return new ActivityCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCLICKER: {
          if ("layout/activity_clicker_0".equals(tag)) {
            // Each binding constructor receives the caller's component unchanged and the same root
            // view whose tag was just matched. Nothing is cached, so every call creates a new
            // binding object.
            return new ActivityClickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clicker is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCOMMENTS: {
          if ("layout/activity_comments_0".equals(tag)) {
            return new ActivityCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comments is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCONVERTER: {
          if ("layout/activity_converter_0".equals(tag)) {
            return new ActivityConverterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_converter is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYEXPIREDVERSION: {
          if ("layout/activity_expired_version_0".equals(tag)) {
            return new ActivityExpiredVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expired_version is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYFAQ: {
          if ("layout/activity_faq_0".equals(tag)) {
            return new ActivityFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYINSTANTARTICLE: {
          if ("layout/activity_instant_article_0".equals(tag)) {
            return new ActivityInstantArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_instant_article is invalid. Received: " + tag);
        }
        // The expected tag is "layout/" plus the file name plus "_0". For activity_main that gives
        // "layout/activity_main_0", the same string that InnerLayoutIdLookup maps back to
        // R.layout.activity_main.
        case LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPHOTO: {
          if ("layout/activity_photo_0".equals(tag)) {
            return new ActivityPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPROFILEEDIT: {
          if ("layout/activity_profile_edit_0".equals(tag)) {
            return new ActivityProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSTORE: {
          if ("layout/activity_store_0".equals(tag)) {
            return new ActivityStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSTOREITEM: {
          if ("layout/activity_store_item_0".equals(tag)) {
            return new ActivityStoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_item is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSTREAM: {
          if ("layout/activity_stream_0".equals(tag)) {
            return new ActivityStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stream is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTEAMS: {
          if ("layout/activity_teams_0".equals(tag)) {
            return new ActivityTeamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teams is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTRANSACTIONTYPES: {
          if ("layout/activity_transaction_types_0".equals(tag)) {
            return new ActivityTransactionTypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_types is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // Case order follows the local numbers but has no effect on dispatch. The switch jumps
        // straight to the matching label, so moving a case block does not change which binding is
        // built.
        case LAYOUT_APPBAR: {
          if ("layout/app_bar_0".equals(tag)) {
            return new AppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar is invalid. Received: " + tag);
        }
        // Layouts outside the activity_ and fragment_ naming, such as cc_rate here, follow the
        // same tag rule: the file name with "layout/" in front and "_0" after it.
        case LAYOUT_CCRATE: {
          if ("layout/cc_rate_0".equals(tag)) {
            return new CcRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cc_rate is invalid. Received: " + tag);
        }
        case LAYOUT_CLICKERVIEW: {
          if ("layout/clicker_view_0".equals(tag)) {
            return new ClickerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for clicker_view is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGBETTINGRESULT: {
          if ("layout/dialog_betting_result_0".equals(tag)) {
            return new DialogBettingResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_betting_result is invalid. Received: " + tag);
        }
        // Similar names do not collide. fragment_betting and activity_betting have different
        // resource ids, so they reach different cases, and each case checks its own full tag
        // string.
        case LAYOUT_FRAGMENTBETTING: {
          if ("layout/fragment_betting_0".equals(tag)) {
            return new FragmentBettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_betting is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTBETTINGHISTORY: {
          if ("layout/fragment_betting_history_0".equals(tag)) {
            return new FragmentBettingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_betting_history is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTBOXSCORE: {
          if ("layout/fragment_boxscore_0".equals(tag)) {
            return new FragmentBoxscoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_boxscore is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTLEAGUESTATSPAGE: {
          if ("layout/fragment_league_stats_page_0".equals(tag)) {
            return new FragmentLeagueStatsPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_league_stats_page is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMATCHUP: {
          if ("layout/fragment_matchup_0".equals(tag)) {
            return new FragmentMatchupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_matchup is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTONBOARDINGPAGE: {
          if ("layout/fragment_onboarding_page_0".equals(tag)) {
            return new FragmentOnboardingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_page is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPLAYBYPLAY: {
          if ("layout/fragment_play_by_play_0".equals(tag)) {
            return new FragmentPlayByPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_by_play is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPLAYERPAGES: {
          if ("layout/fragment_player_pages_0".equals(tag)) {
            return new FragmentPlayerPagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_pages is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPLAYOFFROUND: {
          if ("layout/fragment_playoff_round_0".equals(tag)) {
            return new FragmentPlayoffRoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playoff_round is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSCHEDULETEAM: {
          if ("layout/fragment_schedule_team_0".equals(tag)) {
            return new FragmentScheduleTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_team is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSCORES: {
          if ("layout/fragment_scores_0".equals(tag)) {
            return new FragmentScoresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scores is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSCORESPAGE: {
          if ("layout/fragment_scores_page_0".equals(tag)) {
            return new FragmentScoresPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scores_page is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSTANDINGS: {
          if ("layout/fragment_standings_0".equals(tag)) {
            return new FragmentStandingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_standings is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSTANDINGSPAGE: {
          if ("layout/fragment_standings_page_0".equals(tag)) {
            return new FragmentStandingsPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_standings_page is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSTREAM: {
          if ("layout/fragment_stream_0".equals(tag)) {
            return new FragmentStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stream is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTTEAMINFO: {
          if ("layout/fragment_team_info_0".equals(tag)) {
            return new FragmentTeamInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_info is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTTEAMNEWS: {
          if ("layout/fragment_team_news_0".equals(tag)) {
            return new FragmentTeamNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_news is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTTEAMPAGES: {
          if ("layout/fragment_team_pages_0".equals(tag)) {
            return new FragmentTeamPagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_pages is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTTEAMROSTER: {
          if ("layout/fragment_team_roster_0".equals(tag)) {
            return new FragmentTeamRosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_roster is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTTEAMS: {
          if ("layout/fragment_teams_0".equals(tag)) {
            return new FragmentTeamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teams is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTTEAMSLIST: {
          if ("layout/fragment_teams_list_0".equals(tag)) {
            return new FragmentTeamsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teams_list is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTTRANSACTIONHISTORY: {
          if ("layout/fragment_transaction_history_0".equals(tag)) {
            return new FragmentTransactionHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_history is invalid. Received: " + tag);
        }
        case LAYOUT_HEADERARTICLECOMMENTS: {
          if ("layout/header_article_comments_0".equals(tag)) {
            return new HeaderArticleCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_article_comments is invalid. Received: " + tag);
        }
        // The comparison is exact and case-sensitive. A tag such as "Layout/item_achievement_0",
        // or one with a trailing space, fails here and throws below.
        case LAYOUT_ITEMACHIEVEMENT: {
          if ("layout/item_achievement_0".equals(tag)) {
            return new ItemAchievementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_achievement is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMANSWERPREDICTION: {
          if ("layout/item_answer_prediction_0".equals(tag)) {
            return new ItemAnswerPredictionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_prediction is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMARTICLE: {
          if ("layout/item_article_0".equals(tag)) {
            return new ItemArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMBETTINGHISTORY: {
          if ("layout/item_betting_history_0".equals(tag)) {
            return new ItemBettingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_betting_history is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMCALENDAR: {
          if ("layout/item_calendar_0".equals(tag)) {
            return new ItemCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMHIGHLIGHTS: {
          if ("layout/item_highlights_0".equals(tag)) {
            return new ItemHighlightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_highlights is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMINTERESTSNOTIFYSETTING: {
          if ("layout/item_interests_notify_setting_0".equals(tag)) {
            return new ItemInterestsNotifySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_interests_notify_setting is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMLEADERSLIST: {
          if ("layout/item_leaders_list_0".equals(tag)) {
            return new ItemLeadersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leaders_list is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMLEAGUESTATS: {
          if ("layout/item_league_stats_0".equals(tag)) {
            return new ItemLeagueStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_league_stats is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMNEWSPHOTO: {
          if ("layout/item_news_photo_0".equals(tag)) {
            return new ItemNewsPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_photo is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPLAYERINFO: {
          if ("layout/item_player_info_0".equals(tag)) {
            return new ItemPlayerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player_info is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMROSTER: {
          if ("layout/item_roster_0".equals(tag)) {
            return new ItemRosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_roster is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMROWLEAGUESTATSRECYCLER: {
          if ("layout/item_row_league_stats_recycler_0".equals(tag)) {
            return new ItemRowLeagueStatsRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row_league_stats_recycler is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSCHEDULE: {
          if ("layout/item_schedule_0".equals(tag)) {
            return new ItemScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSCORES: {
          if ("layout/item_scores_0".equals(tag)) {
            return new ItemScoresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scores is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSCORESWITHHEADER: {
          if ("layout/item_scores_with_header_0".equals(tag)) {
            return new ItemScoresWithHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scores_with_header is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSELECTABLETEAM: {
          if ("layout/item_selectable_team_0".equals(tag)) {
            return new ItemSelectableTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selectable_team is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMSTORE: {
          if ("layout/item_store_0".equals(tag)) {
            return new ItemStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMTEAMNOTIFICATIONSETTING: {
          if ("layout/item_team_notification_setting_0".equals(tag)) {
            return new ItemTeamNotificationSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_notification_setting is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMTHREADCOMMENT: {
          if ("layout/item_thread_comment_0".equals(tag)) {
            return new ItemThreadCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thread_comment is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMTRANSACTION: {
          if ("layout/item_transaction_0".equals(tag)) {
            return new ItemTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMTWITTERNOCONTENTV2: {
          // For a name that already ends in a digit, the suffix is still added to the whole name.
          // item_twitter_no_content_v2 expects "layout/item_twitter_no_content_v2_0", so a tag
          // ending in "_v2" is rejected.
          if ("layout/item_twitter_no_content_v2_0".equals(tag)) {
            return new ItemTwitterNoContentV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_twitter_no_content_v2 is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMTWITTERSTREAMPHOTO: {
          if ("layout/item_twitter_stream_photo_0".equals(tag)) {
            return new ItemTwitterStreamPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_twitter_stream_photo is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMTWITTERSTREAMVIDEO: {
          if ("layout/item_twitter_stream_video_0".equals(tag)) {
            return new ItemTwitterStreamVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_twitter_stream_video is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTCHOOSETIME: {
          if ("layout/layout_choose_time_0".equals(tag)) {
            return new LayoutChooseTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_choose_time is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTCOMMENTS: {
          if ("layout/layout_comments_0".equals(tag)) {
            return new LayoutCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_comments is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTLEAGUEPICKER: {
          if ("layout/layout_league_picker_0".equals(tag)) {
            return new LayoutLeaguePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_league_picker is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTLINK: {
          if ("layout/layout_link_0".equals(tag)) {
            return new LayoutLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_link is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTSHARETEAM: {
          if ("layout/layout_share_team_0".equals(tag)) {
            return new LayoutShareTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_team is invalid. Received: " + tag);
        }
        case LAYOUT_NEWEVENTSINDICATOR: {
          if ("layout/new_events_indicator_0".equals(tag)) {
            return new NewEventsIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_events_indicator is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWADVERTISINGVIDEO: {
          if ("layout/view_advertising_video_0".equals(tag)) {
            return new ViewAdvertisingVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_advertising_video is invalid. Received: " + tag);
        }
        // This is the last case, local number 83. A new layout needs its own case block to go with
        // its new constant; otherwise its positive local id passes through the switch and returns
        // null.
        case LAYOUT_VIEWEMPTY: {
          if ("layout/view_empty_0".equals(tag)) {
            return new ViewEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every case inside the if returns or throws. A
    // null result therefore means "not a layout of this mapper", never "tag mismatch".
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views, passed as an array. It keeps the
   * same lookup and null-tag rule but reads only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] access below always
    // has an element to read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: an id outside the table gives 0, and the
    // method ends by returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other array entries are not read here. If
      // views[0] is itself null, calling getTag on it throws NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no case labels. For a known id with a tagged first view, control leaves it
      // at once and the method returns null, so this overload builds no binding for any layout
      // listed here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the layout resource id, using the same
   * "layout/<name>_0" strings that getDataBinder compares against. It returns 0 for null or
   * unknown tags, so 0 means "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away. This is the same answer an unknown tag would give,
    // reached without touching the map.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the 83-entry map is
    // built on the first call to this method rather than when the outer class loads. For example,
    // "layout/toolbar_0" gives R.layout.toolbar, while "toolbar" or "layout/toolbar" give null
    // here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is needed because returning a null Integer as an int would auto-unbox
    // it and throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR field id into its name. Only id 0, named "_all", is registered, so any other id
   * returns null, which SparseArray.get yields for a missing key.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one new base-adapters mapper. The caller gets a
   * mutable ArrayList, and changes to it do not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because the library's class shares the simple name
    // DataBinderMapperImpl with this class.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for BR names. Because it is a separate static nested class, its table is built only
   * when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 leaves one slot beyond the single entry put below; the extra slot stays unused.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId. Every key must match, character for
   * character, the literal compared in the corresponding getDataBinder case. If the two drifted
   * apart, getLayoutId could return an id whose binding getDataBinder then rejects with
   * IllegalArgumentException.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 83 up to 128 buckets. With the default load factor
     * of 0.75 it resizes only above 96 entries, so filling these 83 keys never causes a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(83);

    static {
      // Values are the same R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. Passing a
      // result from here back to getDataBinder therefore reaches the case that checks that very
      // tag.
      sKeys.put("layout/activity_betting_0", R.layout.activity_betting);
      sKeys.put("layout/activity_calendar_0", R.layout.activity_calendar);
      sKeys.put("layout/activity_checkout_0", R.layout.activity_checkout);
      sKeys.put("layout/activity_clicker_0", R.layout.activity_clicker);
      sKeys.put("layout/activity_comments_0", R.layout.activity_comments);
      sKeys.put("layout/activity_converter_0", R.layout.activity_converter);
      sKeys.put("layout/activity_expired_version_0", R.layout.activity_expired_version);
      sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_instant_article_0", R.layout.activity_instant_article);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_photo_0", R.layout.activity_photo);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_profile_edit_0", R.layout.activity_profile_edit);
      sKeys.put("layout/activity_store_0", R.layout.activity_store);
      sKeys.put("layout/activity_store_item_0", R.layout.activity_store_item);
      sKeys.put("layout/activity_stream_0", R.layout.activity_stream);
      sKeys.put("layout/activity_teams_0", R.layout.activity_teams);
      sKeys.put("layout/activity_transaction_types_0", R.layout.activity_transaction_types);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      // Keys must stay unique, because HashMap.put overwrites without warning, so a repeated key
      // would replace the earlier value.
      sKeys.put("layout/app_bar_0", R.layout.app_bar);
      sKeys.put("layout/cc_rate_0", R.layout.cc_rate);
      sKeys.put("layout/clicker_view_0", R.layout.clicker_view);
      sKeys.put("layout/dialog_betting_result_0", R.layout.dialog_betting_result);
      sKeys.put("layout/fragment_betting_0", R.layout.fragment_betting);
      sKeys.put("layout/fragment_betting_history_0", R.layout.fragment_betting_history);
      sKeys.put("layout/fragment_boxscore_0", R.layout.fragment_boxscore);
      sKeys.put("layout/fragment_league_stats_page_0", R.layout.fragment_league_stats_page);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_matchup_0", R.layout.fragment_matchup);
      sKeys.put("layout/fragment_onboarding_page_0", R.layout.fragment_onboarding_page);
      sKeys.put("layout/fragment_play_by_play_0", R.layout.fragment_play_by_play);
      sKeys.put("layout/fragment_player_pages_0", R.layout.fragment_player_pages);
      sKeys.put("layout/fragment_playoff_round_0", R.layout.fragment_playoff_round);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_schedule_team_0", R.layout.fragment_schedule_team);
      sKeys.put("layout/fragment_scores_0", R.layout.fragment_scores);
      sKeys.put("layout/fragment_scores_page_0", R.layout.fragment_scores_page);
      sKeys.put("layout/fragment_standings_0", R.layout.fragment_standings);
      sKeys.put("layout/fragment_standings_page_0", R.layout.fragment_standings_page);
      sKeys.put("layout/fragment_stream_0", R.layout.fragment_stream);
      sKeys.put("layout/fragment_team_info_0", R.layout.fragment_team_info);
      sKeys.put("layout/fragment_team_news_0", R.layout.fragment_team_news);
      sKeys.put("layout/fragment_team_pages_0", R.layout.fragment_team_pages);
      sKeys.put("layout/fragment_team_roster_0", R.layout.fragment_team_roster);
      sKeys.put("layout/fragment_teams_0", R.layout.fragment_teams);
      sKeys.put("layout/fragment_teams_list_0", R.layout.fragment_teams_list);
      sKeys.put("layout/fragment_transaction_history_0", R.layout.fragment_transaction_history);
      sKeys.put("layout/header_article_comments_0", R.layout.header_article_comments);
      sKeys.put("layout/item_achievement_0", R.layout.item_achievement);
      sKeys.put("layout/item_answer_prediction_0", R.layout.item_answer_prediction);
      sKeys.put("layout/item_article_0", R.layout.item_article);
      sKeys.put("layout/item_betting_history_0", R.layout.item_betting_history);
      sKeys.put("layout/item_calendar_0", R.layout.item_calendar);
      sKeys.put("layout/item_highlights_0", R.layout.item_highlights);
      sKeys.put("layout/item_interests_notify_setting_0", R.layout.item_interests_notify_setting);
      sKeys.put("layout/item_leaders_list_0", R.layout.item_leaders_list);
      sKeys.put("layout/item_league_stats_0", R.layout.item_league_stats);
      sKeys.put("layout/item_news_photo_0", R.layout.item_news_photo);
      sKeys.put("layout/item_player_info_0", R.layout.item_player_info);
      sKeys.put("layout/item_roster_0", R.layout.item_roster);
      sKeys.put("layout/item_row_league_stats_recycler_0", R.layout.item_row_league_stats_recycler);
      sKeys.put("layout/item_schedule_0", R.layout.item_schedule);
      sKeys.put("layout/item_scores_0", R.layout.item_scores);
      sKeys.put("layout/item_scores_with_header_0", R.layout.item_scores_with_header);
      sKeys.put("layout/item_selectable_team_0", R.layout.item_selectable_team);
      sKeys.put("layout/item_store_0", R.layout.item_store);
      sKeys.put("layout/item_team_notification_setting_0", R.layout.item_team_notification_setting);
      sKeys.put("layout/item_thread_comment_0", R.layout.item_thread_comment);
      sKeys.put("layout/item_transaction_0", R.layout.item_transaction);
      sKeys.put("layout/item_twitter_no_content_v2_0", R.layout.item_twitter_no_content_v2);
      sKeys.put("layout/item_twitter_stream_photo_0", R.layout.item_twitter_stream_photo);
      sKeys.put("layout/item_twitter_stream_video_0", R.layout.item_twitter_stream_video);
      sKeys.put("layout/layout_choose_time_0", R.layout.layout_choose_time);
      sKeys.put("layout/layout_comments_0", R.layout.layout_comments);
      sKeys.put("layout/layout_league_picker_0", R.layout.layout_league_picker);
      sKeys.put("layout/layout_link_0", R.layout.layout_link);
      sKeys.put("layout/layout_share_team_0", R.layout.layout_share_team);
      sKeys.put("layout/new_events_indicator_0", R.layout.new_events_indicator);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/view_advertising_video_0", R.layout.view_advertising_video);
      // Last of the 83 keys, one per local number. The map is never written after this block.
      sKeys.put("layout/view_empty_0", R.layout.view_empty);
    }
  }
}
