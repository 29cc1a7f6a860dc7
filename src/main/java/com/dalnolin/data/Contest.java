/*
 * Holds a contest read from a Parse object: title, start and end times, share texts and links,
 * object id, and an optional decoded cover image. fromParseObjectWithoutBitmap copies the plain
 * fields. fromParseObject calls it and then also reads and decodes the "cover" file into a Bitmap.
 * isCurrent tells whether the present moment falls between the start and end times.
 */
package com.dalnolin.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.joda.time.DateTime;

public class Contest {

    private DateTime dateStart;
    private DateTime dateEnd;
    private String objectId;
    private String shareLink;
    private String shareMessage;
    private String shareTitle;
    private String shareImageUrl;
    private String shareDescription;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;

    public Bitmap getCover() {
        return cover;
    }

    public void setCover(Bitmap cover) {
        this.cover = cover;
    }

    /**
     * Stays null when the Parse object has no cover file, when reading it throws ParseException,
     * or when decodeStream cannot decode it.
     */
    private Bitmap cover;

    /**
     * The cover file's stream is read on the calling thread; a ParseException is printed and the
     * contest is returned without a cover, and the stream is closed in the finally block whether
     * or not decoding succeeds.
     */
    public static Contest fromParseObject(ParseObject object) throws FileNotFoundException, OutOfMemoryError {
        Contest contest = fromParseObjectWithoutBitmap(object);
        InputStream stream = null;
        try {
            ParseFile file = object.getParseFile("cover");
            if(file != null) {
                stream = file.getDataStream();
                contest.setCover(BitmapFactory.decodeStream(stream));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return contest;
    }

    public static Contest fromParseObjectWithoutBitmap(ParseObject object) {
        Contest contest = new Contest();
        contest.setTitle(object.getString("title"));
        // Joda reads a null instant as the current time, so a missing date becomes the moment this
        // runs.
        contest.setDateStart(new DateTime(object.getDate("dateStart")));
        contest.setDateEnd(new DateTime(object.getDate("dateEnd")));
        contest.setShareLink(object.getString("shareLink"));
        contest.setShareMessage(object.getString("shareMessage"));
        contest.setShareDescription(object.getString("shareDescription"));
        contest.setShareImageUrl(object.getString("shareImageUrl"));
        contest.setShareTitle(object.getString("shareTitle"));
        contest.setObjectId(object.getObjectId());
        return contest;
    }

    /**
     * Both bounds are strict, so the contest is not current at exactly its start or end; both
     * dates must be set, as the factory methods always set them.
     */
    public boolean isCurrent() {
        return dateStart.isBeforeNow() && dateEnd.isAfterNow();
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public DateTime getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(DateTime dateEnd) {
        this.dateEnd = dateEnd;
    }

    public DateTime getDateStart() {
        return dateStart;
    }

    public void setDateStart(DateTime dateStart) {
        this.dateStart = dateStart;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }
}
