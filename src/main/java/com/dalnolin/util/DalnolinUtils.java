/*
 * Static helpers turn match, player and box-score models into display strings for NBA, NFL, MLB
 * and Olympic screens, and run a few Android actions for links, sharing, store pages and feedback.
 * Lookup maps, filled in static blocks at class load, translate API stat keys into column
 * positions, labels and sort ranks. The score-title methods pick a label from a match's status,
 * period and clock. The predicates isLive, isFuture, isPast and isRescheduled split statuses into
 * four disjoint groups, which drive sorting, the MLB pitcher lines and the NFL stream title.
 * Several league methods reuse the NBA period and title logic, and no method here writes to the
 * maps after class load.
 */
package com.dalnolin.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalnolin.R;
import com.dalnolin.app.WebActivity;
import com.dalnolin.app.widget.base.CustomTypefaceSpan;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.NFLSeasonWeek;
import com.dalnolin.model.base.Event;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.entities.MLBBoxScoreValue;
import com.dalnolin.model.entities.MLBMatch;
import com.dalnolin.model.entities.MLBMatchPlayer;
import com.dalnolin.model.entities.NFLMatch;
import com.dalnolin.model.property.League;
import com.dalnolin.model.property.MatchStatus;
import com.dalnolin.rest.RestProvider;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONException;
import org.json.JSONObject;

public class DalnolinUtils {

	/**
	 * Column titles for the NBA player box score, keyed by column index 0 to 14. The size of this
	 * map is the column count that getNBABoxScoreTitleSize and getNBABoxScoreTitlesSize report.
	 */
	private static Map<Integer, String> nbaBoxScoreTypeTitles = new HashMap<>();
	/**
	 * Maps an API stat key to its box-score column. Attempt keys sit in titled columns 9 to 11,
	 * whose titles read made/attempted. The matching made keys sit nine higher, at 18 to 20, so
	 * they have no title of their own.
	 */
	private static Map<String, Integer> nbaBoxScorePositionByTypes = new HashMap<>();
	/**
	 * Exact inverse of nbaBoxScorePositionByTypes. It is public and mutable, so any change here
	 * must be mirrored in that map to keep the two lookups consistent.
	 */
	public static Map<Integer, String> nbaBoxScoreTypesByPosition = new HashMap<>();

	/**
	 * Display labels for matchup stat keys. Besides NBA keys it also holds four NFL team-stat
	 * keys. It is read through getMatchUpStatTitle.
	 */
	private static Map<String, String> nbaMatchUpNames = new HashMap<String, String>();

	/**
	 * For each NFL category, the stat keys shown as columns, in display order.
	 */
	private static Map<String, String[]> nflBoxScoreTypes = new HashMap<>();
	/**
	 * Column titles per NFL category, index-aligned with nflBoxScoreTypes. Each array has the same
	 * length as its partner, so title i labels key i, and a new category or key needs the same
	 * edit in both maps.
	 */
	private static Map<String, String[]> nflBoxScoreTitles = new HashMap<>();

	/**
	 * For a batter, getMLBPlayerInfo shows only these keys and skips every other value.
	 */
	private static final List<String> batterStats = Arrays.asList("ab", "hr", "3b", "2b", "rbi", "bb", "so", "sb");
	/**
	 * The same filter, applied when the first value's player type is not "batter".
	 */
	private static final List<String> pitcherStats = Arrays.asList("ip", "h", "r", "er", "so", "bb");

	static {
		nbaBoxScoreTypeTitles.put(0, "MIN");
		nbaBoxScoreTypeTitles.put(1, "PTS");
		nbaBoxScoreTypeTitles.put(2, "REB");
		nbaBoxScoreTypeTitles.put(3, "AST");
		nbaBoxScoreTypeTitles.put(4, "STL");
		nbaBoxScoreTypeTitles.put(5, "BLK");
		nbaBoxScoreTypeTitles.put(6, "TO");
		nbaBoxScoreTypeTitles.put(7, "PF");
		nbaBoxScoreTypeTitles.put(8, "+/-");
		nbaBoxScoreTypeTitles.put(9, "FGM/A");
		nbaBoxScoreTypeTitles.put(10, "FTM/A");
		nbaBoxScoreTypeTitles.put(11, "3PTM/A");
		nbaBoxScoreTypeTitles.put(12, "OREB");
		nbaBoxScoreTypeTitles.put(13, "DREB");
		nbaBoxScoreTypeTitles.put(14, "BLKA");
	}

	/**
	 * Package name used to detect Chrome and to pin Custom Tabs to it.
	 */
	public static final String CHROME_PACKAGE_NAME = "com.android.chrome";

	/**
	 * Returns a sports emoji for the four listed leagues. Any other League value throws
	 * IllegalArgumentException, so a new enum constant needs its own case here.
	 */
	public static String getLeagueEmoji(League league) {
		switch (league) {
			case NBA:
				return "\uD83C\uDFC0";
			case NFL:
				return "\uD83C\uDFC8";
			case MLB:
				return "\u26BE";
			case OLYMPIC:
				return "\uD83C\uDFC5";
			default:
				throw new IllegalArgumentException();
		}
	}

	static {
		nbaBoxScorePositionByTypes.put("minutes", 0);
		nbaBoxScorePositionByTypes.put("points", 1);
		nbaBoxScorePositionByTypes.put("rebounds", 2);
		nbaBoxScorePositionByTypes.put("assists", 3);
		nbaBoxScorePositionByTypes.put("steals", 4);
		nbaBoxScorePositionByTypes.put("blocks", 5);
		nbaBoxScorePositionByTypes.put("turnovers", 6);
		nbaBoxScorePositionByTypes.put("personal_fouls", 7);
		// pls_min takes position 8 and field_goals_att takes 9, matching the "+/-" and "FGM/A"
		// titles at those indices.
		nbaBoxScorePositionByTypes.put("field_goals_att", 9);
		nbaBoxScorePositionByTypes.put("pls_min", 8);
		nbaBoxScorePositionByTypes.put("field_goals_made", 18);
		nbaBoxScorePositionByTypes.put("free_throws_att", 10);
		nbaBoxScorePositionByTypes.put("free_throws_made", 19);
		nbaBoxScorePositionByTypes.put("three_points_att", 11);
		nbaBoxScorePositionByTypes.put("three_points_made", 20);
		nbaBoxScorePositionByTypes.put("offensive_rebounds", 12);
		nbaBoxScorePositionByTypes.put("defensive_rebounds", 13);
		nbaBoxScorePositionByTypes.put("blocked_att", 14);

		nbaBoxScoreTypesByPosition.put(0, "minutes");
		nbaBoxScoreTypesByPosition.put(1, "points");
		nbaBoxScoreTypesByPosition.put(2, "rebounds");
		nbaBoxScoreTypesByPosition.put(3, "assists");
		nbaBoxScoreTypesByPosition.put(4, "steals");
		nbaBoxScoreTypesByPosition.put(5, "blocks");
		nbaBoxScoreTypesByPosition.put(6, "turnovers");
		nbaBoxScoreTypesByPosition.put(7, "personal_fouls");
		nbaBoxScoreTypesByPosition.put(8, "pls_min");
		nbaBoxScoreTypesByPosition.put(9, "field_goals_att");
		nbaBoxScoreTypesByPosition.put(18, "field_goals_made");
		nbaBoxScoreTypesByPosition.put(10, "free_throws_att");
		nbaBoxScoreTypesByPosition.put(19, "free_throws_made");
		nbaBoxScoreTypesByPosition.put(11, "three_points_att");
		nbaBoxScoreTypesByPosition.put(20, "three_points_made");
		nbaBoxScoreTypesByPosition.put(12, "offensive_rebounds");
		nbaBoxScoreTypesByPosition.put(13, "defensive_rebounds");
		nbaBoxScoreTypesByPosition.put(14, "blocked_att");
	}


	static {
		nbaMatchUpNames.put("2nd_chance_points", "2nd Chance Points");
		nbaMatchUpNames.put("2nd_chance_points", "2nd Chance Points");
		nbaMatchUpNames.put("blocked_attempts", "Blocked Attempts");
		nbaMatchUpNames.put("ft_attempts", "FT Attempts");
		nbaMatchUpNames.put("rebounds", "Rebounds");
		nbaMatchUpNames.put("2pt_attempts", "2PT Attempts");
		nbaMatchUpNames.put("blocked_shots", "Blocked Shots");
		nbaMatchUpNames.put("ft_percentage", "FT Percentage");
		nbaMatchUpNames.put("steals", "Steals");
		nbaMatchUpNames.put("2pt_percentage", "2PT Percentage");
		nbaMatchUpNames.put("coach_technical_fouls", "Coach Technical Fouls");
		nbaMatchUpNames.put("ft_made", "FT Made");
		nbaMatchUpNames.put("team_rebounds", "Team Rebounds");
		nbaMatchUpNames.put("2pt_made", "2PT Made");
		nbaMatchUpNames.put("defensive_rebounds", "DEF Rebounds");
		nbaMatchUpNames.put("minutes_played", "Minutes Played");
		nbaMatchUpNames.put("team_technical_fouls", "Team Technical Fouls");
		nbaMatchUpNames.put("3pt_attempts", "3PT Attempts");
		nbaMatchUpNames.put("fast_break_points", "Fast Break Points");
		nbaMatchUpNames.put("offensive_rebounds", "OFF Rebounds");
		nbaMatchUpNames.put("team_turnovers", "Team Turnovers");
		nbaMatchUpNames.put("3pt_percentage", "3PT Percentage");
		nbaMatchUpNames.put("fg_attempts", "FG Attempts");
		nbaMatchUpNames.put("personal_fouls", "Personal Fouls");
		nbaMatchUpNames.put("total_player_technical_fouls", "Total Player Technical Fouls");
		nbaMatchUpNames.put("3pt_made", "3PT Made");
		nbaMatchUpNames.put("fg_percentage", "FG Percentage");
		nbaMatchUpNames.put("points", "Points");
		nbaMatchUpNames.put("turnovers", "Turnovers");
		nbaMatchUpNames.put("assists", "Assists");
		nbaMatchUpNames.put("fg_made", "FG Made");
		nbaMatchUpNames.put("pts_in_the_paint", "Points In The Paint");
		nbaMatchUpNames.put("assists_to_turnover_ratio", "Assists to Turnover Ratio");
		nbaMatchUpNames.put("flagrant_fouls", "Flagrant Fouls");
		nbaMatchUpNames.put("pts_off_turnovers", "Points Off Turnovers");
		nbaMatchUpNames.put("assists_turnover_ratio", "Assists Turnover Ratio");
		nbaMatchUpNames.put("blocked_att", "Blocked Attempts");
		nbaMatchUpNames.put("blocks", "Blocks");
		nbaMatchUpNames.put("coach_tech_fouls", "Coach Technical Fouls");
		nbaMatchUpNames.put("fast_break_pts", "FB Points");
		nbaMatchUpNames.put("field_goals_att", "FG Attempts");
		nbaMatchUpNames.put("field_goals_made", "FG Made");
		nbaMatchUpNames.put("field_goals_pct", "FG %");
		nbaMatchUpNames.put("free_throws_att", "FT Attempts");
		nbaMatchUpNames.put("free_throws_made", "FT Made");
		nbaMatchUpNames.put("free_throws_pct", "FT %");
		nbaMatchUpNames.put("minutes", "Minutes");
		nbaMatchUpNames.put("paint_pts", "Points In The Paint");
		nbaMatchUpNames.put("player_tech_fouls", "Player Technical Fouls");
		nbaMatchUpNames.put("points_off_turnovers", "Points Off Turnovers");
		nbaMatchUpNames.put("second_chance_pts", "2nd Chance PTS");
		nbaMatchUpNames.put("team_tech_fouls", "Team Technical Fouls");
		nbaMatchUpNames.put("three_points_att", "3PT Attempts");
		nbaMatchUpNames.put("three_points_made", "3PT Made");
		nbaMatchUpNames.put("three_points_pct", "3PT %");
		nbaMatchUpNames.put("two_points_att", "2PT Attempts");
		nbaMatchUpNames.put("two_points_made", "2PT Made");
		nbaMatchUpNames.put("two_points_pct", "2PT %");


		// These entries label NFL team stats in the same map as the NBA keys. getMatchUpRating
		// ranks them.
		nbaMatchUpNames.put("passing_yards", "Passing Yards");
		nbaMatchUpNames.put("rushing_yards", "Rushing Yards");
		nbaMatchUpNames.put("possession_time", "Time of POS");
		nbaMatchUpNames.put("third_down_percentage", "Third Down %");
	}

	static {
		// Category names must be spelled identically here, in nflBoxScoreTitles and in
		// getNFLBoxScoreCategoryRating, including "interseptions".
		nflBoxScoreTypes.put("passing", new String[]{
				"cmp/att", "yds", "td", "int"
		});
		nflBoxScoreTypes.put("rushing", new String[]{
				"att", "yds", "td", "lg"
		});
		nflBoxScoreTypes.put("receiving", new String[]{
				"rec", "yds", "td", "lg"
		});
		nflBoxScoreTypes.put("defense", new String[]{
				"comb", "sack", "pd", "force_fum"
		});
		nflBoxScoreTypes.put("interseptions", new String[]{
				"int", "int_yds", "int_td"
		});
		nflBoxScoreTypes.put("fumbles", new String[]{
				"fum", "lost", "own_rec"
		});
		nflBoxScoreTypes.put("punting", new String[]{
				"punts", "yds", "avg", "in20", "lg"
		});
		nflBoxScoreTypes.put("kickoff_returns", new String[]{
				"returns", "yds", "avg", "lg"
		});
		nflBoxScoreTypes.put("punt_returns", new String[]{
				"returns", "yds", "avg", "td", "lg"
		});




		nflBoxScoreTitles.put("passing", new String[] {
				"CP/ATT", "YDS", "TD", "INT"
		});
		nflBoxScoreTitles.put("rushing", new String[] {
				"ATT", "YDS", "TD", "LG"
		});
		nflBoxScoreTitles.put("receiving", new String[] {
				"REC", "YDS", "TD", "LG"
		});
		nflBoxScoreTitles.put("defense", new String[] {
				"TK", "SCK", "PD", "FF"
		});
		nflBoxScoreTitles.put("interseptions", new String[] {
				"INT", "YDS", "TD"
		});
		nflBoxScoreTitles.put("fumbles", new String[] {
				"FUM", "LOST", "REC"
		});
		nflBoxScoreTitles.put("punting", new String[] {
				"NO", "YDS", "AVG", "IN20", "LG"
		});
		nflBoxScoreTitles.put("kickoff_returns", new String[] {
				"NO", "YDS", "AVG", "LG"
		});
		nflBoxScoreTitles.put("punt_returns", new String[] {
				"NO", "YDS", "AVG", "TD", "LG"
		});

	}


	/**
	 * Sort rank for a matchup stat key, with lower ranks shown first. Null and unknown keys get
	 * 100 so they sink to the end. NBA keys take 1 to 23, while passing_yards, rushing_yards,
	 * possession_time and third_down_efficiency_pct reuse low ranks, so ranks only order stats
	 * within one league.
	 */
	public static int getMatchUpRating(String stat) {
		if (stat == null) {
			return 100;
		} else if (stat.equals("points")) {
			return 1;
		} else if (stat.equals("rebounds")) {
			return 2;
		} else if (stat.equals("assists")) {
			return 3;
		} else if (stat.equals("steals")) {
			return 4;
		} else if (stat.equals("blocks")) {
			return 5;
		} else if (stat.equals("turnovers")) {
			return 6;
		} else if (stat.equals("fg_made")) {
			return 7;
		} else if (stat.equals("fg_attempts")) {
			return 8;
		} else if (stat.equals("fg_percentage")) {
			return 9;
		} else if (stat.equals("three_points_made")) {
			return 10;
		} else if (stat.equals("three_points_att")) {
			return 11;
		} else if (stat.equals("three_points_pct")) {
			return 12;
		} else if (stat.equals("free_throws_made")) {
			return 13;
		} else if (stat.equals("free_throws_att")) {
			return 14;
		} else if (stat.equals("free_throws_pct")) {
			return 15;
		} else if (stat.equals("offensive_rebounds")) {
			return 16;
		} else if (stat.equals("defensive_rebounds")) {
			return 17;
		} else if (stat.equals("personal_fouls")) {
			return 18;
		} else if (stat.equals("paint_pts")) {
			return 19;
		} else if (stat.equals("fast_break_pts")) {
			return 20;
		} else if (stat.equals("assists_turnover_ratio")) {
			return 21;
		} else if (stat.equals("second_chance_pts")) {
			return 22;
		} else if (stat.equals("points_off_turnovers")) {
			return 23;
		} else if (stat.equals("passing_yards")) {
			return 1;
		} else if (stat.equals("rushing_yards")) {
			return 2;
		} else if (stat.equals("possession_time")) {
			return 3;
		} else if (stat.equals("turnovers")) {
			return 4;
		} else if (stat.equals("third_down_efficiency_pct")) {
			return 5;
		}

		return 100;
	}

	/**
	 * Returns null for a position without a title, such as 18 to 20.
	 */
	public static String getNBABoxScoreTitle(Integer pos) {
		return nbaBoxScoreTypeTitles.get(pos);
	}

	public static int getNBABoxScoreTitleSize() {
		return nbaBoxScoreTypeTitles.size();
	}

	/**
	 * Builds a new list on every call, so callers may modify it. It holds eight pitcher column
	 * titles.
	 */
	public static List<String> getMLBBoxScorePitcherTitles(){
		List<String> list = new ArrayList<String>();
		list.add("IP");
		list.add("H");
		list.add("R");
		list.add("ER");
		list.add("BB");
		list.add("SO");
		list.add("HR");
		list.add("ERA");
		return list;
	}

	/**
	 * Ten batter column titles, also as a fresh list per call.
	 */
	public static List<String> getMLBBoxScoreBatterTitles(){
		List<String> list = new ArrayList<String>();
		list.add("AB");
		list.add("R");
		list.add("H");
		list.add("RBI");
		list.add("BB");
		list.add("SO");
		list.add("LOB");
		list.add("HR");
		list.add("SB");
		list.add("AVG");
		return list;
	}

	/**
	 * Returns null when the key is not one of the mapped stats.
	 */
	public static Integer getNBABoxScorePosition(String type) {
		return nbaBoxScorePositionByTypes.get(type);
	}

	public static String getNBABoxScoreType(Integer position) {
		return nbaBoxScoreTypesByPosition.get(position);
	}

	/**
	 * Builds the status line of a score card. For example, INPROGRESS in quarter 3 with clock
	 * "5:12" gives "Q3 5:12". Clock "00:00" in quarter 2 gives "halftime". A finished game with
	 * quarter 7 gives "final (3OT)".
	 */
	public static String getNBAScoresTitle(Match match) {
		if (match == null) {
			return "";
		}
		// CREATED and INPROGRESS are live statuses. This guard therefore ensures a non-null,
		// non-zero quarter before the INPROGRESS branch unboxes it in the switch and in
		// getNBAQuarterName.
		if (isLive(match) && (match.getQuarter() == null || match.getQuarter() == 0)) {
			return "";
		}
		switch (match.getStatus()) {
			case CREATED:
				return String.format("%s", match.getTime());
			case INPROGRESS:
				// A clock of "00:00" marks the end of a period. Quarters 1, 3 and 4 read "end of"
				// plus the quarter passed through PrettyNumberFormatter. Quarter 5 is the first
				// overtime, and from 6 up the overtime number is quarter minus 4.
				if (match.getTime() != null && match.getTime().equals("00:00")) {
					switch (match.getQuarter()) {
						case 1:
						case 3:
						case 4:
							return String.format("end of %s", PrettyNumberFormatter.FORMAT.format(match.getQuarter()));
						case 2:
							return "halftime";
						case 5:
							return "end of ot";
						default:
							return String.format("end of ot%s", PrettyNumberFormatter.FORMAT.format(match.getQuarter() - 4));
					}
				} else {
					return String.format("%s %s", getNBAQuarterName(match.getQuarter()), match.getTime());
				}
			case HALFTIME:
				return "halftime";
			case TIME_TO_BE_DECIDED:
			case UNKNOWN:
			case SCHEDULED:
				return "";
			case POSTPONED:
				return "POSTPONED";
			// Every status not listed above ends up here, including COMPLETE, CLOSED, CANCELED,
			// SUSPENDED and the delay statuses. A null quarter or one up to 4 reads FINAL, 5 reads
			// "final (OT)", and above 5 the overtimes are counted as quarter minus 4.
			default:
				if (match.getQuarter() == null || match.getQuarter() == 4) {
					return "FINAL";
				} else if (match.getQuarter() == 5) {
					return "final (OT)";
				} else if (match.getQuarter() > 5) {
					return String.format("final (%dOT)", (match.getQuarter() - 4));
				} else {
					return "FINAL";
				}
		}
	}

	/**
	 * Reorders matches as live, then future, then past, then rescheduled, keeping the incoming
	 * order inside each group. The input list is modified: every match placed in a group is
	 * removed from it. It must therefore be mutable, and callers should not expect its original
	 * content afterwards.
	 */
	public static <T extends Match> List<T> sortMatchesByStatus(List<T> matches) {
		List<T> allMatches = new ArrayList<>();
		allMatches = addMatchesStatus(matches, allMatches, MatchType.Live);
		allMatches = addMatchesStatus(matches, allMatches, MatchType.Future);
		allMatches = addMatchesStatus(matches, allMatches, MatchType.Past);
		allMatches = addMatchesStatus(matches, allMatches, MatchType.Rescheduled);
		return allMatches;

	}

	/**
	 * Moves the matches of one group from matches into allMatches. Matches with a null status, or
	 * a status outside all four groups, stay in matches. The Rescheduled pass appends them, so
	 * they end up last.
	 */
	private static <T extends Match> List<T> addMatchesStatus(List<T> matches, List<T> allMatches, MatchType type) {
		for (int i = 0; i < matches.size(); i++) {
			Match match = matches.get(i);
			switch (type) {
				case Live:
					if (isLive(match)) {
						allMatches.add((T) match);
						// The removal shifts later elements left by one, so i steps back to visit
						// the element that moved into this slot.
						matches.remove(match);
						i--;
					}
					break;
				case Future:
					if (isFuture(match)) {
						allMatches.add((T) match);
						matches.remove(match);
						i--;
					}
					break;
				case Past:
					if (isPast(match)) {
						allMatches.add((T) match);
						matches.remove(match);
						i--;
					}
					break;
				case Rescheduled:
					if (isRescheduled(match)) {
						allMatches.add((T) match);
						matches.remove(match);
						i--;
					}
					break;
			}
		}

		// Only the final pass sweeps up leftovers; a call with any other type leaves them out of
		// the result.
		if (type == MatchType.Rescheduled && matches.size() > 0) {
			allMatches.addAll(matches);
		}
		return allMatches;
	}


	/**
	 * Capitalises the first letter and appends whatever follows the first underscore, so "win_3"
	 * becomes "W3". Without an underscore, indexOf returns -1 and the whole string follows the
	 * capital letter. Null or empty input gives "-".
	 */
	public static String makeStreak(String streak) {
		if (streak != null && !streak.isEmpty()) {
			return streak.substring(0, 1).toUpperCase() + streak.substring(streak.indexOf("_") + 1, streak.length());
		} else {
			return "-";
		}
	}

	/**
	 * Formats the start time as "AT hh:mm AM/PM" in the US locale. Characters 3 to 4 hold the
	 * first hour digit, and the prefix has no zero, so replaceFirst removes exactly that digit:
	 * "AT 07:05 PM" becomes "AT 7:05 PM". A null match gives "n/a".
	 */
	private static String getAtTime(Match match) {
		if (match == null) {
			return "n/a";
		}

		String time = String.format(Locale.US, "AT %1$tI:%1$tM %1$Tp", match.getDateTime().toCalendar(Locale.US));
		if (time.substring(3, 4).equals("0")) {
			time = time.replaceFirst("0", "");
		}

		return time;
	}

	/**
	 * Uses the same 12-hour format without the prefix, so "07:05 PM" loses its leading zero and
	 * reads "7:05 PM". TIME_TO_BE_DECIDED shows "TBD" instead of a time.
	 */
	public static String getScoreMatchTime(Match match) {
		if (match == null) {
			return "";
		} else if (match.getStatus() == MatchStatus.TIME_TO_BE_DECIDED) {
			return "TBD";
		} else {
			String time = String.format(Locale.US, "%1$tI:%1$tM %1$Tp", match.getDateTime().toCalendar(Locale.US));
			if (time.startsWith("0")) {
				time = time.replaceFirst("0", "");
			}
			return time;
		}
	}

	/**
	 * A null statName also gives "n/a", because no null key is stored.
	 */
	public static String getMatchUpStatTitle(String statName) {
		String statTitle = nbaMatchUpNames.get(statName);
		if (statTitle == null) {
			return "n/a";
		} else {
			return statTitle;
		}
	}

	/**
	 * Quarters up to 4 read "Q1" to "Q4", 5 reads "OT", and higher values number the overtimes, so
	 * 6 gives "2OT". Zero or negative input still takes the first branch, giving for example "Q0".
	 */
	public static String getNBAQuarterName(int quarter) {
		if (quarter <= 4) {
			return String.format(Locale.US, "Q%d", quarter);
		} else {
			if (quarter == 5) {
				return "OT";
			} else {
				return String.format(Locale.US, "%dOT", quarter - 4);
			}
		}
	}

	/**
	 * Returns the short form of a team name, or the name itself when it has no short form.
	 *
	 * @param teamName       Name of the team which short form needs to be returned.
	 * @param applicationCtx Application context.
	 * @return Short form of the team name or {@code null} when team name is {@code null}.
	 */
	@Nullable
	public static String getShortTeamName(@Nullable String teamName, @NonNull Context applicationCtx) {
		if (teamName == null) {
			return null;
		}

		if (teamName.equalsIgnoreCase("Timberwolves")) {
			return applicationCtx.getResources().getString(R.string.timberwolves_short_name);
		} else if (teamName.equalsIgnoreCase("Diamondbacks")) {
			return applicationCtx.getResources().getString(R.string.diamondbacks_short_name);
		}
		return teamName;
	}

	/**
	 * Opens this app's store page through the market: scheme first. If no activity handles that,
	 * it uses the web URL from resources plus the package name. If neither can be opened, it shows
	 * a toast.
	 */
	public static void gotoMarket(@NonNull Context context) {
		AnalyticsUtils.uiAction("open_market");
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
					"market://details?id=" + context.getPackageName())));
		} catch (ActivityNotFoundException anfe) {
			try {
				String url = context.getResources().getString(R.string.url_market) + context.getPackageName();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				context.startActivity(intent);
			} catch (ActivityNotFoundException anfe2) {
				Toast.makeText(context, R.string.action_not_possible,
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Live covers created and in-progress games, halftime, the delay statuses and maintenance. A
	 * null match or status counts as not live, as in the other three predicates. The four status
	 * sets do not overlap.
	 */
	public static boolean isLive(Match match) {
		if (match == null) {
			return false;
		}
		MatchStatus status = match.getStatus();
		boolean isLive = false;
		if (status != null) {
			isLive = status == MatchStatus.CREATED
					|| status == MatchStatus.INPROGRESS
					|| status == MatchStatus.HALFTIME
					|| status == MatchStatus.WEATHER_DELAYED
					|| status == MatchStatus.DELAYED
					|| status == MatchStatus.FACILITY_DELAYED
					|| status == MatchStatus.MAINTENANCE
			;
		}
		return isLive;
	}

	/**
	 * Future means scheduled or with the time still to be decided.
	 */
	public static boolean isFuture(Match match) {
		if (match == null) {
			return false;
		}
		MatchStatus status = match.getStatus();
		boolean isFuture = false;
		if (status != null) {
			isFuture = status == MatchStatus.SCHEDULED ||
					status == MatchStatus.TIME_TO_BE_DECIDED;
		}
		return isFuture;
	}

	/**
	 * Past also includes canceled, suspended and unknown statuses.
	 */
	public static boolean isPast(Match match) {
		if (match == null) {
			return false;
		}
		MatchStatus status = match.getStatus();
		boolean isPast = false;
		if (status != null) {
			isPast = status == MatchStatus.COMPLETE
					|| status == MatchStatus.CLOSED
					|| status == MatchStatus.CANCELED
					|| status == MatchStatus.UNKNOWN
					|| status == MatchStatus.SUSPENDED;
		}
		return isPast;
	}

	/**
	 * POSTPONED and UNNECESSARY form the group that sortMatchesByStatus places last, ahead only of
	 * leftovers.
	 */
	public static boolean isRescheduled(Match match) {
		if (match == null) {
			return false;
		}
		MatchStatus status = match.getStatus();
		boolean isRescheduled = false;
		if (status != null) {
			isRescheduled = status == MatchStatus.POSTPONED || status == MatchStatus.UNNECESSARY;
		}
		return isRescheduled;
	}

	/**
	 * Builds the MLB matchup lines for a card. The status groups are disjoint, so at most one
	 * block adds lines. Before the game it adds the away and home starters; while live, the
	 * current pitcher and batter; afterwards, the winner, the loser and a saving pitcher if there
	 * is one. A status outside every group yields an empty list.
	 */
	public static List<CharSequence> getMLBPitchersTextList(MLBMatch match, Context context) {
		if (match == null) {
			return Collections.emptyList();
		}
		List<CharSequence> matchUpTitlesList = new ArrayList<>();
		if (isFuture(match) || isRescheduled(match)) {
			matchUpTitlesList.add(createFormattedSpanFromPitcher(match.getAwayStarterPitcher(), context, null));
			matchUpTitlesList.add(createFormattedSpanFromPitcher(match.getHomeStarterPitcher(), context, null));
		}
		if (isLive(match)) {
			matchUpTitlesList.add(createFormattedSpanFromLivePitcher(match.getPitcher(), context));
			matchUpTitlesList.add(createFormattedSpanFromBatter(match.getBatter(), context));
		}
		if (isPast(match)) {
			// The save line is built first so its length can decide whether a third line is added.
			// An empty span means there is no saving pitcher.
			CharSequence savedPitcher = createFormattedSpanFromSavedPitcher(match.getSavedPitcher(), context);
			if (savedPitcher.length() > 0) {
				matchUpTitlesList.add(createFormattedSpanFromPitcher(match.getWinPitcher(), context, "W"));
				matchUpTitlesList.add(createFormattedSpanFromPitcher(match.getLoosePitcher(), context, "L"));
				matchUpTitlesList.add(savedPitcher);
			} else {
				matchUpTitlesList.add(createFormattedSpanFromPitcher(match.getWinPitcher(), context, "W"));
				matchUpTitlesList.add(createFormattedSpanFromPitcher(match.getLoosePitcher(), context, "L"));
			}

		}
		return matchUpTitlesList;
	}

	/**
	 * Formats "S <name> (<saves>)", for example "S Doe J. (12)", with the name drawn in the medium
	 * font in white. A null pitcher gives an empty span.
	 */
	private static SpannableString createFormattedSpanFromSavedPitcher(MLBMatchPlayer pitcher, Context context) {
		if (pitcher == null) {
			return new SpannableString("");
		}
		String pitcherName = getShortPlayerName(pitcher.getPlayer().getName(), true);
		String spanStr = String.format(Locale.US, "S %s (%d)", pitcherName, pitcher.getSaves());
		SpannableString spannableString = new SpannableString(spanStr);
		// The start and end offsets come from indexOf on the formatted string, so the styled range
		// is the first occurrence of the shortened name.
		spannableString.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(context, R.font.sf_ui_display_medium), Color.WHITE, 1f),
				spanStr.indexOf(pitcherName), spanStr.indexOf(pitcherName) + pitcherName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * Formats "AB <name> (<hits>-<bats>, <avg>)". For example, hits 2, bats 4 and avg 0.5 give "AB
	 * Doe J. (2-4, .500)"; the ".000" pattern drops the leading zero.
	 */
	public static SpannableString createFormattedSpanFromBatter(MLBMatchPlayer batter, Context context) {
		if (batter == null) {
			return new SpannableString("");
		}
		String pitcherName = getShortPlayerName(batter.getPlayer().getName(), true);
		String spanStr = String.format(Locale.US, "%s %s (%d-%d, %s)",
				"AB",
				pitcherName,
				batter.getHits(),
				batter.getBats(),
				new DecimalFormat(".000").format(batter.getAvg()));
		SpannableString spannableString = new SpannableString(spanStr);
		spannableString.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(context, R.font.sf_ui_display_medium), Color.WHITE, 1f),
				spanStr.indexOf(pitcherName), spanStr.indexOf(pitcherName) + pitcherName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * Shows the ERA to two decimals, so 3.254 gives "P Doe J. (3.25)".
	 */
	public static SpannableString createFormattedSpanFromLivePitcher(MLBMatchPlayer pitcher, Context context) {
		if (pitcher == null) {
			return new SpannableString("");
		}
		String pitcherName = getShortPlayerName(pitcher.getPlayer().getName(), true);
		String spanStr = String.format(Locale.US, "%s %s (%.2f)",
				"P",
				pitcherName,
				pitcher.getEra());
		SpannableString spannableString = new SpannableString(spanStr);
		spannableString.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(context, R.font.sf_ui_display_medium), Color.WHITE, 1f),
				spanStr.indexOf(pitcherName), spanStr.indexOf(pitcherName) + pitcherName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * Formats "<prefix> <name> (<wins>-<loses>, <era>)". For example, prefix "W", 10 wins, 5 loses
	 * and ERA 3.2 give "W Doe J. (10-5, 3.20)". Finished games pass "W" or "L" and starters pass
	 * null.
	 */
	private static SpannableString createFormattedSpanFromPitcher(MLBMatchPlayer pitcher, Context context, String pfx) {
		if (pitcher == null) {
			return new SpannableString("");
		}
		if (pitcher.getTeam() == null) {
			// A pitcher without a team gets an empty prefix when none was given, so the alias
			// lookup below is skipped.
			pfx = pfx == null ? "" : pfx;
		}
		// When pfx is null the team alias, if there is a team, becomes the prefix ahead of
		// name, record and ERA.
		pfx = pfx == null ? pitcher.getTeam().getAlias() : pfx;
		String pitcherName = getShortPlayerName(pitcher.getPlayer().getName(), true);
		String spanStr = String.format(Locale.US, "%s %s (%d-%d, %.2f)",
				pfx,
				pitcherName,
				pitcher.getWins(),
				pitcher.getLoses(),
				pitcher.getEra());
		SpannableString spannableString = new SpannableString(spanStr);
		spannableString.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(context, R.font.sf_ui_display_medium), Color.WHITE, 1f),
				spanStr.indexOf(pitcherName), spanStr.indexOf(pitcherName) + pitcherName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * Reduces the first name to an initial. "Jane Doe" gives "Doe J." when lastname_initials is
	 * true and "J. Doe" otherwise. Everything after the first space is kept, so "Jane van Doe"
	 * gives "van Doe J.". A name without a space, with a dot in the first part, or starting with a
	 * space comes back unchanged; null gives "".
	 */
	public static String getShortPlayerName(String name, boolean lastname_initials) {
		if (name == null) {
			return "";
		}
		int spaceIndex = name.indexOf(" ");
		if (spaceIndex == -1) {
			return name;
		}
		String firstName = name.substring(0, spaceIndex);
		if (firstName.length() == 0 || firstName.contains(".")) {
			return name;
		}
		String lastName = name.substring(spaceIndex);
		lastName = lastName.trim();
		firstName = firstName.substring(0, 1);
		if (lastname_initials) {
			return String.format("%s %s.", lastName, firstName);
		} else {
			return String.format("%s. %s", firstName, lastName);
		}
	}

	/**
	 * Builds the status line for an MLB card, using quarter as the inning. Three or more outs end
	 * the half, so TOP becomes "MID" plus the inning and any other half becomes "END OF".
	 * Otherwise the half name precedes the inning. Finished games past nine innings show the
	 * count, such as "final (11)".
	 */
	public static String getMLBScoresTitle(MLBMatch match) {
		switch (match.getStatus()) {
			case INPROGRESS:
			case CREATED:
				if (match.getOuts() >= 3) {
					if (match.getHalf().equalsIgnoreCase("TOP")) {
						return String.format("MID %s", PrettyNumberFormatter.FORMAT.format(match.getQuarter()));
					} else {
						return String.format("END OF %s", PrettyNumberFormatter.FORMAT.format(match.getQuarter()));
					}
				} else {
					return String.format("%s %s", match.getHalf(), PrettyNumberFormatter.FORMAT.format(match.getQuarter()));
				}
			case CLOSED:
			case COMPLETE:
				if (match.getQuarter() != null && match.getQuarter() > 9) {
					return String.format(Locale.US, "final (%d)", match.getQuarter());
				} else {
					return "final";
				}
			case HALFTIME:
				return "halftime";
			case TIME_TO_BE_DECIDED:
				return "TIME TO BE DECIDED";
			case POSTPONED:
				return "POSTPONED";
			case WEATHER_DELAYED:
				return "WEATHER DELAYED";
			case FACILITY_DELAYED:
				return "FACILITY DELAYED";
			case DELAYED:
				return "DELAYED";
			case CANCELED:
				return "CANCELED";
			case UNNECESSARY:
				return "UNNECESSARY";
			case SUSPENDED:
				return "SUSPENDED";
			case MAINTENANCE:
				return "MAINTENANCE";
			case UNKNOWN:
			case SCHEDULED:
			default:
				return "";
		}
	}

	/**
	 * Only MLB and NBA have period names here; other leagues get an empty string.
	 */
	public static String getQuarterName(Integer quarter, League league) {
		switch (league) {
			case MLB:
				return getMLBQuarterName(quarter);
			case NBA:
				return getNBAQuarterName(quarter);
			default:
				return "";
		}
	}


	/**
	 * Returns the inning number as plain text; a null inning gives "null".
	 */
	public static String getMLBQuarterName(Integer quarter) {
		return String.valueOf(quarter);
	}

	/**
	 * Builds a one-line summary such as "7 AB, 2 K" from one player's box-score values. The first
	 * value's player type picks the batter or pitcher key list, so the list must be non-empty and
	 * its values should belong to one player. Keys outside the chosen list are skipped.
	 */
	public static String getMLBPlayerInfo(List<MLBBoxScoreValue> boxScoreValues) {
		StringBuilder result = new StringBuilder();
		List<String> stats = boxScoreValues.get(0).getBoxScore().getPlayerType().equals("batter") ? batterStats : pitcherStats;

		for (MLBBoxScoreValue boxScoreValue : boxScoreValues) {
			if (!stats.contains(boxScoreValue.getBoxScoreType().getType())) {
				continue;
			}

			int prevLength = result.length();

			try {
				// For numeric values, zero adds nothing at all. Exactly one adds only the label,
				// so one home run reads as "HR". Any other value is formatted by key before its
				// label; for example, ip 6.333 becomes "6.3".
				Double value = Double.valueOf(boxScoreValue.getValue());

				if (value == 1) {
					prevLength = -1;
				} else if (value == 0) {
					prevLength = result.length();
				} else {
					switch (boxScoreValue.getBoxScoreType().getType()) {
						case "ip":
							// The replace turns a comma decimal separator from the default locale
							// into a dot.
							result.append(new DecimalFormat("0.0").format(value).replace(",", "."));
							break;
						case "era":
							result.append(new DecimalFormat("0.00").format(value).replace(",", "."));
							break;
						case "avg":
							result.append(new DecimalFormat(".000").format(value).replace(",", "."));
							break;
						default:
							result.append(new DecimalFormat("0").format(value).replace(",", "."));
							break;
					}
				}
			} catch (NullPointerException | NumberFormatException e) {

				// a null or empty value adds nothing to the info
				if (boxScoreValue.getValue() == null || boxScoreValue.getValue().isEmpty()) {
					continue;
				}

				// Non-numeric text is appended unchanged, followed by its label.
				result.append(boxScoreValue.getValue());
			}

			// A changed length, or the -1 marker set for a value of one, means this key is shown.
			// Its upper-cased label follows, with "so" shown as "K".
			if (prevLength != result.length()) {
				result.append(" ");

				if (boxScoreValue.getBoxScoreType().getType().equals("so")) {
					result.append("K");
				} else {
					result.append(boxScoreValue.getBoxScoreType().getType().toUpperCase());
				}

				result.append(", ");
			}
		}

		if (result.length() == 0) {
			result.append("-");
		} else {
			// Replaces the last comma and everything after it with a space, which trim then
			// removes, so the trailing separator disappears. An empty result becomes "-" instead.
			result.replace(result.lastIndexOf(","), result.length(), " ");
		}

		return result.toString().trim();
	}

	/**
	 * Takes the part of the event time before its first space, adds the quarter passed through
	 * PrettyNumberFormatter, and upper-cases both. The time must contain a space. A null event or
	 * empty time gives "".
	 */
	public static String getMLBEventTitle(Event currentEvent) {
		if (currentEvent == null || TextUtils.isEmpty(currentEvent.getTime())) {
			return "";
		}
		return String.format("%s %s", currentEvent.getTime().substring(0, currentEvent.getTime().indexOf(" ")),
				PrettyNumberFormatter.FORMAT.format(currentEvent.getQuarter())).toUpperCase();
	}

	/**
	 * Inserts "of" after the first word, so "TOP X" becomes "TOP OF X".
	 */
	public static String getMLBEventHeaderTitle(Event currentEvent) {
		return getMLBEventTitle(currentEvent).replaceFirst(" ", " of ").toUpperCase();
	}

	/**
	 * Returns a list that ties Firebase highlight streams to its contents. Adding a match starts
	 * streaming its highlights for the given league and date. Removing a match stops the stream
	 * keyed by getSportRadarId. Only add, the two remove forms and clear are overridden, so
	 * inherited mutators such as addAll or set change the list without starting or stopping
	 * streams.
	 */
	public static List<Match> getHighlightsSocketArray(League league, LocalDate date) {
		return new ArrayList<Match>() {
			@Override
			public boolean add(Match match) {
				FirebaseHelper.getOrCreateHelper(league).startStreamHighlightsUpdates(match.getSportRadarId(), match.getId(), date);
				return super.add(match);
			}

			@Override
			public boolean remove(Object o) {
				if (o instanceof Match) {
					FirebaseHelper.getOrCreateHelper(league).stopStreamHighlightsUpdates(((Match) o).getSportRadarId());
				}
				return super.remove(o);
			}

			@Override
			public Match remove(int index) {
				// get(index) runs before removal so the stopped stream belongs to the element
				// actually removed. An invalid index throws here, before any change.
				FirebaseHelper.getOrCreateHelper(league).stopStreamHighlightsUpdates(get(index).getSportRadarId());
				return super.remove(index);
			}

			@Override
			public void clear() {
				// Clearing goes through remove(0) one element at a time so that each stream is
				// stopped. super.clear then runs on an already empty list.
				while (size() > 0) {
					remove(0);
				}
				super.clear();
			}
		};
	}

	/**
	 * When Chrome is installed, opens url in a Chrome Custom Tab tinted with the primary colour.
	 * If the launch throws ActivityNotFoundException or SecurityException, the error goes to
	 * analytics and WebActivity shows the page only when openInApp is true. Without Chrome and
	 * with openInApp false, nothing opens.
	 */
	public static void openLink(PackageManager pm, @NonNull Context context,
	                            String url, boolean openInApp) {
		if (isPackageInstalled(CHROME_PACKAGE_NAME, pm)) {
			try {
				CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
						.setToolbarColor(context.getResources().getColor(R.color.colorPrimary))
						.build();
				Uri uri = Uri.parse(url);
				customTabsIntent.intent.setData(uri);
				// If Chrome is among the activities resolving the intent, the tab is pinned to it.
				// Otherwise launchUrl uses whatever handler the system picks.
				List<ResolveInfo> resInfos = pm.queryIntentActivities(customTabsIntent.intent, PackageManager.MATCH_DEFAULT_ONLY);
				for (ResolveInfo info : resInfos) {
					if (android.text.TextUtils.equals(info.activityInfo.packageName, CHROME_PACKAGE_NAME)) {
						customTabsIntent.intent.setPackage(CHROME_PACKAGE_NAME);
					}
				}
				customTabsIntent.launchUrl(context, uri);
			} catch (ActivityNotFoundException | SecurityException e) {
				AnalyticsUtils.exceptionAction(e.toString());
				if (openInApp) {
					context.startActivity(WebActivity.intent(context, url));
				}
			}
		} else {
			if (openInApp) {
				context.startActivity(WebActivity.intent(context, url));
			}
		}
	}

	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
	 * exception is the only signal used here.
	 */
	private static boolean isPackageInstalled(String packagename, PackageManager pm) {
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		return true;
	}

	/**
	 * Reads the system dimension navigation_bar_height by name. getIdentifier returns 0 when the
	 * resource is absent, and then 0 pixels is returned.
	 */
	public static int getNavigationBarHeight(Context context) {
		Resources resources = context.getResources();
		int resourceId = resources.getIdentifier("navigation_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			return resources.getDimensionPixelSize(resourceId);
		}
		return 0;
	}

	/**
	 * Shares deepLinkUrl as plain text through the system chooser. From Lollipop on, the send
	 * activity opens as a new document; older versions use the clear-when-task-reset flag instead.
	 */
	public static void shareDeepLink(final String deepLinkUrl, final Context context) {
		final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		}
		intent.putExtra(android.content.Intent.EXTRA_TEXT, deepLinkUrl);

		context.startActivity(Intent.createChooser(intent, "Share link"));
	}

	public static void shareReferralLink(@NonNull String sportsbookUserId, Context context) {
		shareReferralLink(sportsbookUserId, null, context);
	}

	/**
	 * Builds a Branch universal object whose canonical id is "referral/" plus the user id. It
	 * carries user_id and type metadata, plus game_id when matchId is given, and its short URL is
	 * then shared through shareDeepLink.
	 */
	public static void shareReferralLink(@NonNull String sportsbookUserId, @Nullable String matchId, Context context) {
		final BranchUniversalObject universalObject = new BranchUniversalObject()
				.setCanonicalIdentifier("referral/" + sportsbookUserId)
				.setTitle(context.getString(R.string.app_name))
				.setContentImageUrl("https://cdn.example/share_image.jpg")
				.setContentDescription(context.getString(R.string.share_referral_link_message));

		universalObject.getContentMetadata()
				.addCustomMetadata("user_id", sportsbookUserId)
				.addCustomMetadata("type", "referral");

		if (matchId != null) {
			universalObject.getContentMetadata().addCustomMetadata("game_id", matchId);
		}
		shareDeepLink(universalObject.getShortUrl(context, new LinkProperties()), context);
	}


    /**
     * Olympic and NFL periods follow the NBA naming rules, so 5 gives "OT".
     */
    public static String getOlympicQuarterName(int quarter) {
        return getNBAQuarterName(quarter);
    }

    public static String getOlympicScoresTitle(Match match) {
        return getNBAScoresTitle(match);
    }

    /**
     * Picks the today, tomorrow or yesterday string resource relative to the device's current
     * date. Any other day is shown as the day number followed by the full English month name.
     */
    public static String getScoresTitle(final Context ctx, final LocalDate date) {
        if (date.equals(LocalDate.now())) {
            return ctx.getResources().getString(R.string.title_today);
        } else if (date.equals(LocalDate.now().plusDays(1))) {
            return ctx.getResources().getString(R.string.title_tomorrow);
        } else if (date.equals(LocalDate.now().minusDays(1))) {
            return ctx.getResources().getString(R.string.title_yesterday);
        } else {
            return date.toDateTimeAtStartOfDay().toString(DateTimeFormat.forPattern("d MMMM").withLocale(Locale.US));
        }
    }

	public static String getNFLScoresTitle(NFLMatch match) {
		return getNBAScoresTitle(match);
	}

	/**
	 * Starts from the upper-cased score title. While the match is live and the clock reads neither
	 * "00:00" nor ":00", it appends down and distance. For example, yfd 7, side "X" and yards 25
	 * append " <down formatted> and 7, X 25". A missing yfd or yards prints "--".
	 */
	public static String getNFLStreamMatchTitle(NFLMatch match) {
		String title = getNBAScoresTitle(match).toUpperCase();
		if (isLive(match) && !match.getTime().equals("00:00") && !match.getTime().equals(":00")) {
			title += String.format(" %s and %s, %s %s", PrettyNumberFormatter.FORMAT.format(match.getDown()),
					match.getYfd() == null ? "--" : match.getYfd().toString(),
					match.getSide(),
					match.getYards() == null ? "--" : match.getYards().toString());
		}
		return title;
	}

	public static String getNFLQuarterName(int quarter) {
		return getNBAQuarterName(quarter);
	}

	public static int getNBABoxScoreTitlesSize() {
		return nbaBoxScoreTypeTitles.size();
	}

	/**
	 * Returns a view of the map's keys in HashMap order, which has no defined sequence;
	 * getNFLBoxScoreCategoryRating supplies a stable order.
	 */
	public static Collection<String> getNFLBoxScoreCategories() {
		return nflBoxScoreTypes.keySet();
	}

	/**
	 * Returns the stored array itself, or null for an unknown category, so writing to an element
	 * changes the lookup for every later caller.
	 */
	public static String[] getNFLCategoryTypes(String category) {
		return nflBoxScoreTypes.get(category);
	}

	public static String[] getNFLCategoryTypesTitles(String category) {
		return nflBoxScoreTitles.get(category);
	}

	/**
	 * Ranks the NFL categories 1 to 9; unknown names get 100 and sort last.
	 */
	public static int getNFLBoxScoreCategoryRating(String category) {
		switch (category) {
			case "passing":
				return 1;
			case "rushing":
				return 2;
			case "receiving":
				return 3;
			case "defense":
				return 4;
			case "interseptions":
				return 5;
			case "fumbles":
				return 6;
			case "punting":
				return 7;
			case "kickoff_returns":
				return 8;
			case "punt_returns":
				return 9;
			default:
				return 100;
		}
	}

	/**
	 * The same check openLink makes before trying a Custom Tab.
	 */
	public static boolean isChromeInstalled(PackageManager packageManager) {
		return isPackageInstalled(CHROME_PACKAGE_NAME, packageManager);
	}

	public static boolean isPastOrLive(Match match) {
        return isLive(match) || isPast(match);
    }
	/**
	 * Posts the trimmed feedback, followed by the device name, the Android release and app version
	 * labels, as JSON to a Slack incoming webhook on a new thread. Null or empty input sends
	 * nothing. A JSON or network failure is dropped without any report to the caller.
	 */
	public static void sendFeedbackToSlack(final String rating) {
		if (TextUtils.isEmpty(rating)) {
			return;
		}
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("text", String.format("%s\n%s / Android %s / DalnoLin %s (%d)",
					rating.trim(),
					FrendlyDeviceNameUtil.getDeviceName(),
					Build.VERSION.RELEASE,
					"1.43",
					124));
		} catch (JSONException e) {
			return;
		}
		new Thread(() -> {
			try {
				final Request request = new Request.Builder()
						.post(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
						.url("https://hooks.slack.com/services/TEAM_ID/CHANNEL_ID/WEBHOOK_TOKEN")
						.build();
				// execute blocks, which is why it runs off the calling thread. Closing the
				// response releases its connection.
				RestProvider.getClient().newCall(request).execute().close();
			} catch (IOException e) {
			}
		}).start();
	}


	/**
	 * Rounds the rating to a whole number and puts the comment on the next line, so 4.0f gives
	 * "Rating: 4" and then the comment.
	 */
	public static void sendFeedbackToSlack(final float rating, final String comment) {
		sendFeedbackToSlack(String.format("Rating: %.0f\n%s", rating, comment));
	}

    /**
     * True when today lies strictly between the two bounds built for the current year; both bound
     * days count as outside.
     */
    public static boolean isNowNBAPlayoff() {
        DateTimeFormatter dtf = DateTimeFormat.forPattern("dd.MM.yyyy");
        LocalDate currentDate = LocalDate.now();
        return (LocalDate.now().isAfter(dtf.parseLocalDate("14.04." + currentDate.getYear())) &&
                LocalDate.now().isBefore(dtf.parseLocalDate("01.09." + currentDate.getYear()))); // set the dates between which playoffs season is
    }

    /**
     * Unlike the NBA and NFL checks, this window wraps across the new year: it is true after the
     * later bound or before the earlier one.
     */
    public static boolean isNowMLBPlayoff() {
        DateTimeFormatter dtf = DateTimeFormat.forPattern("dd.MM.yyyy");
        LocalDate currentDate = LocalDate.now();
        return (LocalDate.now().isAfter(dtf.parseLocalDate("02.10." + currentDate.getYear())) ||
                LocalDate.now().isBefore(dtf.parseLocalDate("01.02." + currentDate.getYear()))); // set the dates between which playoffs season is
    }

    /**
     * Uses the same strict in-between test as the NBA check, with its own bounds.
     */
    public static boolean isNowNFLPlayoff() {
        DateTimeFormatter dtf = DateTimeFormat.forPattern("dd.MM.yyyy");
        LocalDate currentDate = LocalDate.now();
        return (LocalDate.now().isAfter(dtf.parseLocalDate("03.01." + currentDate.getYear())) &&
                LocalDate.now().isBefore(dtf.parseLocalDate("10.07." + currentDate.getYear()))); // set the dates between which playoffs season is
    }

    /**
     * Maps a zero-based week index to a label. Indices 0 to 3 are preseason weeks 1 to 4. Indices
     * 4 to 20 are regular-season weeks 1 to 17, so 20 gives week 17. Indices 21 to 25 are the
     * playoff rounds, and any higher value gives an empty string.
     */
    public static CharSequence getNFLScoresTitle(Context context, NFLSeasonWeek cursor) {
        String out = "";

        if (cursor.getWeekNumber() < 4) {
            out = String.format("%s %d", context.getString(R.string.preseason_week), cursor.getWeekNumber() + 1);
        } else if (cursor.getWeekNumber() - 4 < 17) {
            out = String.format("%s %d", context.getString(R.string.season_week), cursor.getWeekNumber() - 4 + 1);
        } else {
            switch (cursor.getWeekNumber()) {
                case 21:
                    out = context.getString(R.string.wild_card_weekend);
                    break;
                case 22:
                    out = context.getString(R.string.divisional_playoffs);
                    break;
                case 23:
                    out = context.getString(R.string.conference_championships);
                    break;
                case 24:
                    out = context.getString(R.string.pro_bowl);
                    break;
                case 25:
                    out = context.getString(R.string.super_bowl);
            }

        }

        return out;
    }

    /**
     * Joins the match day, formatted as "dd MMM", with the time from getScoreMatchTime after a
     * comma. A TIME_TO_BE_DECIDED match shows "TBD" after the comma.
     */
    public static String getNFLScoreMatchTime(NFLMatch match) {
        StringBuilder out = new StringBuilder(match.getDateTime().toString("dd MMM"));
        out.append(", ").append(getScoreMatchTime(match));
        return out.toString();
    }


    /**
     * Only NBA, MLB and NFL have playoff windows; every other league returns false.
     */
    public static boolean isNowPlayoff(League league) {
        if ((league == League.NBA && isNowNBAPlayoff())
                || (league == League.MLB && isNowMLBPlayoff())
                || league == League.NFL && isNowNFLPlayoff()) {
            return true;
        } else {
            return false;
        }
    }

	/**
	 * MLB and NFL have their own toolbar colours; every other league, OLYMPIC included, falls back
	 * to the NBA colour.
	 */
	@ColorRes
	public static int getColorToolbarLeague(League league) {
		switch (league) {
			case MLB:
                return R.color.color_toolbar_mlb;
            case NFL:
                return R.color.color_toolbar_nfl;
		}
        return R.color.color_toolbar_nba;
	}

	public static String getMLBBoxScoreType(int position) {
		return null;
	}

	/**
	 * The groups sortMatchesByStatus fills in this order, each tested by the predicate of the same
	 * name.
	 */
	private enum MatchType {Live, Future, Past, Rescheduled}

}
