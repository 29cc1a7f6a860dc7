/*
 * Drives the app's news screens under Robolectric and checks both what they show and what reaches
 * the REST server. Each test sets the league and followed teams in Prefs before building an
 * activity. It then polls with Wait.until until asynchronous loads have bound the rows it needs,
 * and the row helpers read the list field that those waits fill. Votes are checked twice: in the
 * row's views, and by reading the like state back from the server under the same identity the app
 * logs in with. Article and web links are checked through the intents Robolectric records, without
 * launching those activities.
 */
package com.dalnolin.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.Wait;
import com.dalnolin.app.MainActivity;
import com.dalnolin.app.WebActivity;
import com.dalnolin.app.login.LoginActivity;
import com.dalnolin.app.news.instantarticles.InstantArticleAdapter;
import com.dalnolin.app.news.instantarticles.detail.InstantArticleActivity;
import com.dalnolin.app.teams.TeamInfoActivity;
import com.dalnolin.app.teams.news.TeamNewsFragment;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.entities.InstantArticle;
import com.dalnolin.model.entities.InstantArticleDao;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.entities.TeamDao;
import com.dalnolin.model.property.League;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.Collections;

/** News jobs on the local REST server: league feed, votes, the article screen, team news. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Used as the logged-in object id given to Prefs and as the identity passed to getArticles in
     * serverLikeState, so the like state read back belongs to the identity that voted.
     */
    private static final String ANN = "aQ7kLm2Xp1";

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    /**
     * Set by the wait conditions in openNews and in the team-news test. row and text read it, so
     * they work only after one of those waits has succeeded.
     */
    private RecyclerView list;

    /**
     * Prefs are written before the activity is built, so MainActivity's setup sees the chosen
     * league and its single followed team. setup() runs create, start and resume.
     */
    private void start(League league) {
        Prefs.get().updateFollowingTeams(Collections.singleton(league == League.NBA ? "nba-bos" : "mlb-nyy"), league);
        Prefs.get().setCurrentLeague(league);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void openNews() {
        start(League.NBA);
        main.findViewById(R.id.nav_news).performClick();
        // Waits until the feed holds four articles and row 2 has a bound view holder, because the
        // tests read row 2's views. findViewHolderForAdapterPosition returns null for rows that
        // are not laid out.
        Wait.until("the league's articles", () -> (list = main.findViewById(R.id.rv_entities)) != null
                && list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(2) != null);
    }

    /**
     * Throws NullPointerException if the position has no bound view holder.
     */
    private View row(int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private String text(int position, int id) {
        return text(row(position, id));
    }

    /**
     * Fetches the first 20 NBA articles and returns the like state of the one with the given id.
     * The tests expect 1 after a like, -1 after a dislike and 0 with no vote. toBlocking().first()
     * blocks until the request emits, and an id outside that first page fails with AssertionError.
     */
    private static int serverLikeState(String id) {
        for (InstantArticle a : RestProvider.getRest().getArticles(20, null, "NBA", ANN).toBlocking().first().getResults()) {
            if (a.getServerId().equals(id)) return a.getLikeState();
        }
        throw new AssertionError(id);
    }

    /**
     * Checks that the login screen was started for a result with code 987. Only the low 16 bits
     * are compared, because the support library packs a fragment index above them when a fragment
     * starts the activity.
     */
    private static void assertLogin(ShadowActivity.IntentForResult login) {
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(987, login.requestCode & 0xffff);
    }

    @Test
    public void feedListsTheLeaguesArticlesAndRefreshReplacesTheCache() throws Exception {
        openNews();
        InstantArticleAdapter adapter = (InstantArticleAdapter) list.getAdapter();
        String ids = "";
        // Joins the four server ids, each followed by a space, so the whole order is compared in
        // one assertion.
        for (int i = 0; i < 4; i++) ids += adapter.getItem(i).getServerId() + " ";
        // the daily discussion first, then newest first
        assertEquals("1001 1003 1002 1004 ", ids);
        assertEquals("Boston pulled away in the fourth quarter.", text(2, R.id.title));
        assertEquals("2", text(2, R.id.commentsCount));
        // Index 0 of getCompoundDrawables is the left drawable, which the comment count must show.
        assertNotNull(((TextView) row(2, R.id.commentsCount)).getCompoundDrawables()[0]);

        // A stale NBA article that the server does not have is cached first. The refresh must
        // leave four NBA rows, which means it removed this one instead of adding to it.
        Session.get().getInstantArticleDao().insert(new InstantArticle(null, "999", League.NBA, "http://localhost/999", 1L,
                "Stale", "a", "c", null, "", false, false, 0, 0, 0, 0));
        // No swipe gesture is simulated. The layout's private listener field is read by reflection
        // and its onRefresh is called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.content))).onRefresh();
        // Both the cached NBA rows and the list must be back at four.
        Wait.until("the refreshed feed", () -> Session.get().getInstantArticleDao().queryBuilder()
                .where(InstantArticleDao.Properties.League.eq(League.NBA)).count() == 4 && list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void newsTabIsHiddenForMlb() {
        start(League.MLB);
        // findItem still finds the news item when the current league is MLB, but it must not be
        // visible.
        assertFalse(((BottomNavigationView) main.findViewById(R.id.bottomBar)).getMenu().findItem(R.id.nav_news).isVisible());
    }

    @Test
    public void likeAndDislikeAskForLoginThenVote() {
        openNews();
        // While not logged in, the up-vote opens the login screen instead of voting.
        row(2, R.id.upVoteButton).performClick();
        assertLogin(shadowOf(main).getNextStartedActivityForResult());

        // After login the same click votes. The counts are read first so that the later values are
        // checked relative to them.
        Prefs.get().setLoggedObjectId(main, ANN);
        int up = Integer.parseInt(text(2, R.id.upVoteCount)), down = Integer.parseInt(text(2, R.id.downVotesCount));
        assertNotNull(((ImageView) row(2, R.id.thumbDown)).getDrawable());
        // Records the thumb's colour before voting; a like must change it.
        int unvoted = Wait.shownColor(row(2, R.id.thumbUp));
        row(2, R.id.upVoteButton).performClick();
        Wait.until("the like", () -> row(2, R.id.thumbUp).isSelected());
        assertNotEquals(unvoted, Wait.shownColor(row(2, R.id.thumbUp)));
        assertEquals(String.valueOf(up + 1), text(2, R.id.upVoteCount));
        // Disliking a liked article moves the vote: the up count returns to its old value, the
        // down count rises by one, and the server stores -1.
        row(2, R.id.downVoteButton).performClick();
        Wait.until("the dislike", () -> row(2, R.id.thumbDown).isSelected());
        assertEquals(String.valueOf(up), text(2, R.id.upVoteCount));
        assertEquals(String.valueOf(down + 1), text(2, R.id.downVotesCount));
        assertEquals(-1, serverLikeState("1002"));
        // disliking a disliked article clears the vote
        row(2, R.id.downVoteButton).performClick();
        Wait.until("the cleared vote", () -> !row(2, R.id.thumbDown).isSelected());
        assertEquals(String.valueOf(down), text(2, R.id.downVotesCount));
        assertEquals(0, serverLikeState("1002"));
    }

    @Test
    public void articleScreenShowsTheArticleItsThreadAndShares() {
        openNews();
        // Clicking row 2 starts the article screen. Robolectric only records that intent, so it is
        // used to build the activity here.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        InstantArticleActivity article = Robolectric.buildActivity(InstantArticleActivity.class, intent).setup().get();
        assertEquals("Boston pulled away in the fourth quarter.", text(article.findViewById(R.id.toolbarTitle)));
        Wait.until("the comment thread", () -> "2".equals(text(article.findViewById(R.id.commentsCount))));
        // Expands the article first; the share button must then start a chooser intent.
        article.findViewById(R.id.readMoreButton).performClick();
        article.findViewById(R.id.share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(article).getNextStartedActivity().getAction());
    }

    @Test
    public void articleScreenLoadsAnArticleByIdOrCloses() {
        // Given only an id, the screen fetches the article from REST and stores it, which the DAO
        // lookup below confirms.
        InstantArticleActivity article = Robolectric.buildActivity(InstantArticleActivity.class,
                InstantArticleActivity.intent(app, "1003")).setup().get();
        Wait.until("the article from REST", () -> "A close one in San Francisco.".equals(text(article.findViewById(R.id.toolbarTitle))));
        assertNotNull(Session.get().getInstantArticleDao().queryBuilder().where(InstantArticleDao.Properties.ServerId.eq("1003")).unique());

        InstantArticleActivity unknown = Robolectric.buildActivity(InstantArticleActivity.class,
                InstantArticleActivity.intent(app, "424242")).setup().get();
        // An id the server does not know makes the screen finish itself.
        Wait.until("the unknown article to close", unknown::isFinishing);
    }

    @Test
    public void articleVoteWaitsForLoginAndIsThenSent() {
        InstantArticleActivity article = Robolectric.buildActivity(InstantArticleActivity.class,
                InstantArticleActivity.intent(app, "1004")).setup().get();
        Wait.until("the article", () -> "Preview of tonight's matchup.".equals(text(article.findViewById(R.id.toolbarTitle))));
        article.findViewById(R.id.readMoreButton).performClick();
        TextView count = article.findViewById(R.id.upVoteCount);
        int up = Integer.parseInt(count.getText().toString());
        int unvoted = Wait.shownColor(article.findViewById(R.id.thumbUp));
        // Without login, this vote starts the login screen for a result.
        article.findViewById(R.id.upVoteButton).performClick();
        ShadowActivity.IntentForResult login = shadowOf(article).getNextStartedActivityForResult();
        assertLogin(login);

        Prefs.get().setLoggedObjectId(article, ANN);
        // Delivering RESULT_OK for the login intent makes the screen replay the pending up-vote,
        // so the count rises by one without another click.
        shadowOf(article).receiveResult(login.intent, Activity.RESULT_OK, null);
        Wait.until("the replayed vote", () -> String.valueOf(up + 1).equals(count.getText().toString()));
        assertEquals(1, serverLikeState("1004"));
        assertNotEquals(unvoted, Wait.shownColor(article.findViewById(R.id.thumbUp)));
        // A second up-vote on a liked article clears the vote, and the server goes back to 0.
        article.findViewById(R.id.upVoteButton).performClick();
        Wait.until("the cleared vote", () -> String.valueOf(up).equals(count.getText().toString()));
        assertEquals(0, serverLikeState("1004"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // tweet rows set PrecomputedText, whose paint check needs real Paint
    public void teamNewsRowsOpenTheArticleOrTheLink() {
        Prefs.get().setCurrentLeague(League.NFL);
        // Starts the NFL team updates; the wait below polls the Team table for their result,
        // because the team page is built from a stored Team entity.
        FirebaseHelper.getOrCreateHelper(League.NFL).startTeamUpdates();
        TeamDao teams = Session.get().getTeamDao();
        Wait.until("the team", () -> teams.queryBuilder().where(TeamDao.Properties.ServerId.eq("nfl-ne")).unique() != null);
        Team team = teams.queryBuilder().where(TeamDao.Properties.ServerId.eq("nfl-ne")).unique();
        TeamInfoActivity page = Robolectric.buildActivity(TeamInfoActivity.class, TeamInfoActivity.intent(app, team)).setup().get();
        Wait.until("the team's news", () -> {
            // The team page's first fragment hosts child fragments, and the TeamNewsFragment among
            // them owns the news list. The wait keeps re-reading it until row 1 is bound.
            for (Fragment f : page.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                if (f instanceof TeamNewsFragment) list = f.getView().findViewById(R.id.recyclerView);
            }
            return list != null && list.findViewHolderForAdapterPosition(1) != null;
        });
        // the team's article, then its tweet
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = shadowOf(page).getNextStartedActivity();
        assertEquals(InstantArticleActivity.class.getName(), article.getComponent().getClassName());
        // The whole article is passed as a serializable extra, not just its id.
        assertEquals("3001", ((InstantArticle) article.getSerializableExtra("extra_article")).getServerId());
        // In the tweet row it is the link view that opens the web page, with the URL carried in
        // the extra_url extra.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.link).performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.nfl.com/games/jets-at-patriots", web.getStringExtra("extra_url"));
    }
}
