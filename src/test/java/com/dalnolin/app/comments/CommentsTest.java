/*
 * Robolectric tests that drive the comment screens against the local REST server and Parse. open()
 * builds whichever comments activity an intent names, finds its comment list by walking the view
 * tree, and waits for a given comment or for paging to stop. The other helpers read the adapter's
 * data, scroll a comment's row into view, long-press it and pick an entry from the action dialog.
 * Most helpers work through the shared activity and list fields, so they need an open() first.
 * Tests start logged out, and once a screen has asked for login they call logIn and hand back
 * RESULT_OK so the pending action goes on.
 */
package com.dalnolin.app.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.Wait;
import com.dalnolin.app.login.LoginActivity;
import com.dalnolin.app.news.instantarticles.detail.InstantArticleActivity;
import com.dalnolin.app.profile.ProfileActivity;
import com.dalnolin.app.stream.base.StreamActivity;
import com.dalnolin.app.widget.PhotoBottomDialog;
import com.dalnolin.model.entities.Comment;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.util.Prefs;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Comment threads on the local REST server and Parse. Threads written to: nba-g10 (posts, kept);
 * nba-g0 and nba-g1 are only read, and a like or report there is undone again.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    /**
     * The Parse objectId that logIn stores; reports() filters by it, and the profile test expects
     * it as the author's user id.
     */
    private static final String CARA = "cT9hJk3Vn3";

    /**
     * Set by every open() and replaced by the next one, so the helpers always act on the screen
     * opened last.
     */
    private BaseCommentsActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // Loads the REST client's classes first: on a cold JVM they can outlast the thread's 5-second first load.
        RestProvider.getRest().getArticle("1002").toBlocking().first();
    }

    /**
     * Only the objectId goes into Prefs and no User entity is stored, so the screen treats this
     * user as logged in from its next check on.
     */
    private static void logIn() {
        Prefs.get().setLoggedObjectId(RuntimeEnvironment.getApplication(), CARA);
    }

    /** Starts the screen and waits for a comment it shows, or with none given for the first page. */
    private void open(Intent intent, String shown) throws Exception {
        // The class comes from the intent's component, so game, article and stream screens share
        // one path; asSubclass throws ClassCastException for a class that is not a
        // BaseCommentsActivity.
        activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(BaseCommentsActivity.class), intent).setup().get();
        // If the tree holds no RecyclerView with a CommentsListAdapter, list is null and every
        // later adapter() call throws NullPointerException.
        list = commentsList(activity.getWindow().getDecorView());
        // With shown null, the wait ends once the adapter reports pagination disabled. Otherwise
        // it ends as soon as that text is among the loaded comments, whatever the paging state.
        Wait.until("thread", () -> shown == null ? !adapter().isPaginationEnabled() : texts().contains(shown));
    }

    /**
     * Depth-first search that returns the first RecyclerView whose adapter is a
     * CommentsListAdapter; other RecyclerViews are searched into, and the result is null if none
     * matches.
     */
    private static RecyclerView commentsList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof CommentsListAdapter) {
            return (RecyclerView) view;
        }
        // The instanceof test in the loop condition stops at leaf views before any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = commentsList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void openGame(String matchId, String shown) throws Exception {
        open(GameCommentsActivity.intent(RuntimeEnvironment.getApplication(), matchId), shown);
    }

    /**
     * The cast holds because commentsList accepts only lists with this adapter.
     */
    private CommentsListAdapter adapter() {
        return (CommentsListAdapter) list.getAdapter();
    }

    /**
     * Texts in data order, without the header, so an index here is a data index and not an adapter
     * position.
     */
    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Comment comment : adapter().getData()) {
            texts.add(comment.getText());
        }
        return texts;
    }

    /** The row of the comment with this text, scrolled into view. */
    private View row(String text) {
        // Turns the data index into an adapter position. A header holder shifts every row by one,
        // so the comment at index 0 sits at position 1 when a header exists.
        int position = texts().indexOf(text) + (adapter().getHeaderViewHolder() != null ? 1 : 0);
        // scrollToPosition only requests a layout, and the holder exists only after the list has
        // laid out that row, so the wait below polls for it.
        list.scrollToPosition(position);
        Wait.until("row " + text, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(String text, int id) {
        return ((TextView) row(text).findViewById(id)).getText().toString();
    }

    private EditText input() {
        return activity.findViewById(R.id.inputText);
    }

    private View postButton() {
        return activity.findViewById(R.id.postCommentTextView);
    }

    /**
     * The touch goes to the list at 5 pixels inside the row's top-left corner, in the list's own
     * coordinates. The main looper is then advanced one second so the long-press timeout fires
     * before the up event.
     */
    private void longPress(String text) {
        View row = row(text);
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Waits for the dialog that lists this one action and picks it. */
    private void chooseAction(String action) {
        // Only item 0 of the newest showing AlertDialog is compared, so the wanted action must be
        // the dialog's first entry.
        Wait.until(action, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null
                && action.equals(String.valueOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0))));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A null view with position 0 and id 0 is enough to fire the list's item-click listener
        // for that first entry.
        dialog.getListView().performItemClick(null, 0, 0);
    }

    /**
     * Synchronous Parse query for Report objects that point at the comment and are authored by
     * CARA. The pointers are built from ids without being fetched.
     */
    private static List<ParseObject> reports(String commentId) throws Exception {
        return ParseQuery.getQuery("Report")
                .whereEqualTo("comment", ParseObject.createWithoutData("Comment", commentId))
                .whereEqualTo("author", ParseObject.createWithoutData("CPUser", CARA))
                .find();
    }

    /**
     * The expected first page is "Take 01" through "Take 20" with "Agreed" inserted right after
     * "Take 01", 21 texts in all.
     */
    @Test
    public void gameThreadListsNewestFirstWithPaging() throws Exception {
        openGame("nba-g0", "Take 01");
        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            expected.add(String.format("Take %02d", i));
        }
        expected.add(1, "Agreed");
        assertEquals(expected, texts());
        assertTrue(adapter().isPaginationEnabled());

        // Scrolling to the last adapter position loads the next page, which appends "Take 21"
        // after the first page unchanged. The second scroll finds nothing more, so pagination
        // switches off.
        list.scrollToPosition(adapter().getItemCount() - 1);
        Wait.until("next page", () -> texts().contains("Take 21"));
        expected.add("Take 21");
        assertEquals(expected, texts());
        list.scrollToPosition(adapter().getItemCount() - 1);
        Wait.until("end of thread", () -> !adapter().isPaginationEnabled());
    }

    @Test
    public void postAsksLoginThenPostsAndReplies() throws Exception {
        openGame("nba-g10", null);
        // The timestamp keeps the text unique, because posts to nba-g10 stay on the server from
        // run to run.
        String text = "Knicks by a mile " + System.currentTimeMillis();
        assertFalse("Post starts off over the empty input", postButton().isEnabled());
        input().setText(text);
        postButton().performClick();
        // Posting while logged out starts LoginActivity for a result instead of sending.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        logIn();
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        // Once login comes back with RESULT_OK, the pending text is posted and lands at the top,
        // and the input is cleared.
        Wait.until("posted comment on top", () -> texts().indexOf(text) == 0);
        assertEquals("", input().getText().toString());
        assertFalse(postButton().isEnabled());

        TextView replyButton = row(text).findViewById(R.id.reply);
        assertEquals("Reply", replyButton.getText().toString());
        // A width above zero shows that the reply button is laid out, not just present in the row.
        assertTrue(replyButton.getWidth() > 0);
        replyButton.performClick();
        // Reply prefills the parent author's name and a comma; that prefix alone leaves Post
        // disabled.
        assertEquals("Cara Diaz, ", input().getText().toString());
        assertFalse(postButton().isEnabled());
        String reply = "Agreed " + System.currentTimeMillis();
        input().append(reply);
        postButton().performClick();
        // A reply lands at index 1, directly under its parent, and its row names the parent's
        // author.
        Wait.until("reply under it", () -> texts().indexOf(reply) == 1);
        assertEquals("Cara Diaz", rowText(reply, R.id.repliedAuthor));

        row(reply).findViewById(R.id.reply).performClick();
        String second = "Still agreed " + System.currentTimeMillis();
        input().append(second);
        postButton().performClick();
        // A reply to that reply lands at index 2, so it stays in the same thread right after the
        // first reply.
        Wait.until("reply to the reply, in the same thread", () -> texts().indexOf(second) == 2);

        String link = "Recap " + System.currentTimeMillis() + " at https://example.com/#recap";
        input().setText(link);
        postButton().performClick();
        Wait.until("link comment on top", () -> texts().indexOf(link) == 0);
        // The row shows the link replaced by its bare host, while texts() still holds the raw
        // posted text.
        assertEquals(link.replace("https://example.com/#recap", "example.com"), rowText(link, R.id.text));

        input().setText("   ");
        postButton().performClick();
        // Input made only of spaces counts as blank: nothing is sent, so no progress dialog is
        // showing.
        assertFalse("a blank comment is not sent and leaves no progress alert", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void likeDeleteOwnAndReport() throws Exception {
        openGame("nba-g0", "Take 01");
        assertNotNull(((ImageView) row("Take 01").findViewById(R.id.thumbDown)).getDrawable());
        ImageView thumb = row("Take 01").findViewById(R.id.thumbUp);
        // The thumb's shown color is recorded before liking so the selected state can be compared
        // against it.
        int unliked = Wait.shownColor(thumb);
        thumb.performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        logIn();
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        Wait.until("liked", () -> "1".equals(rowText("Take 01", R.id.likes)) && row("Take 01").findViewById(R.id.thumbUp).isSelected());
        assertNotEquals(unliked, Wait.shownColor(row("Take 01").findViewById(R.id.thumbUp)));
        row("Take 01").findViewById(R.id.thumbUp).performClick();
        // Undoing the like leaves the count text empty, not "0".
        Wait.until("like undone", () -> "".equals(rowText("Take 01", R.id.likes)));

        // For another user's comment, the long-press menu starts with "Flag comment". Once the
        // report exists, it starts with "Unflag comment", and choosing that removes the Report.
        longPress("Take 01");
        chooseAction("Flag comment");
        Wait.until("report in Parse", () -> reports("cmG0000101").size() == 1);
        longPress("Take 01");
        chooseAction("Unflag comment");
        Wait.until("report removed", () -> reports("cmG0000101").isEmpty());

        // Opening again replaces activity and list with a new screen; the user stays logged in
        // through Prefs, so the post is sent directly.
        openGame("nba-g10", null);
        String text = "Delete me " + System.currentTimeMillis();
        input().setText(text);
        postButton().performClick();
        Wait.until("posted", () -> texts().indexOf(text) == 0);
        longPress(text);
        // For an own comment the first action is "Delete comment", and a confirmation AlertDialog
        // then needs its positive button.
        chooseAction("Delete comment");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until("deleted", () -> !texts().contains(text));
        // Reopening the thread checks that the delete reached the server and was not only removed
        // from the adapter.
        activity.finish();
        openGame("nba-g10", null);
        assertFalse(texts().contains(text));
    }

    @Test
    public void photoIsUploadedThroughParseAndOpens() throws Exception {
        logIn();
        openGame("nba-g10", null);
        activity.findViewById(R.id.addPhoto).performClick();
        // Idling the main looper commits the bottom sheet's fragment transaction before the
        // fragment list is searched.
        shadowOf(Looper.getMainLooper()).idle();
        PhotoBottomDialog sheet = null;
        // The loop keeps the last PhotoBottomDialog found; sheet stays null if none was added.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PhotoBottomDialog) {
                sheet = (PhotoBottomDialog) fragment;
            }
        }
        sheet.getDialog().findViewById(R.id.choosePhoto).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        // A 100x50 bitmap, encoded as JPEG at quality 90 into the cache directory, is returned as
        // the picked content.
        File photo = new File(activity.getCacheDir(), "court.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The attachment's delete control becoming visible shows that the picked photo was taken
        // in.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.delete).getVisibility());

        String text = "Courtside " + System.currentTimeMillis();
        input().setText(text);
        postButton().performClick();
        // The wait ends once the top comment is this text and carries exactly one media item.
        Wait.until("photo comment", () -> texts().indexOf(text) == 0 && adapter().getItem(0).getMedia().size() == 1);
        String url = adapter().getItem(0).getMedia().get(0).getUrl();
        // A 200 response shows that the uploaded file is served at the URL stored on the comment.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertEquals(View.VISIBLE, row(text).findViewById(R.id.imageFrame).getVisibility());

        // Tapping the image frame opens PhotoActivity with the same URL in its "url_photo_extra"
        // extra.
        row(text).findViewById(R.id.imageFrame).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(url, opened.getStringExtra("url_photo_extra"));
    }

    @Test
    public void authorOpensProfileAndArticleAndGameScreenShareThePresenter() throws Exception {
        openGame("nba-g1", "Knicks fought hard.");
        // Tapping the author's name opens ProfileActivity with the author's id, which here equals
        // CARA.
        row("Knicks fought hard.").findViewById(R.id.name).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(CARA, profile.getStringExtra("user_id_extra"));

        // The article is fetched with the same id that setUp preloads, then opened on its own
        // comments screen.
        open(InstantArticleActivity.intent(RuntimeEnvironment.getApplication(),
                RestProvider.getRest().getArticle("1002").toBlocking().first()), "What a fourth quarter!");
        // The reply directly follows its parent, one index later.
        assertEquals(texts().indexOf("What a fourth quarter!") + 1, texts().indexOf("Defense won it."));
        // Ann's points are past the top achievement's threshold.
        Wait.until("achievements", () -> !rowText("What a fourth quarter!", R.id.status).isEmpty());
        assertEquals("MVP, the top achievement", "🏆", rowText("What a fourth quarter!", R.id.status));

        // The stream screen for nba-g0 goes through the same open() path and must show that game's
        // thread.
        open(StreamActivity.intentNBA(RuntimeEnvironment.getApplication(), "nba-g0", null, null, false, false),
                "Take 01");
    }
}
