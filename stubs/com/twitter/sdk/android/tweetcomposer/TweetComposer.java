// Stand-in for Twitter Kit's TweetComposer: builds a plain share intent (ACTION_SEND) with the text, link and image.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URL;

/**
 * Builds a generic send intent, where Twitter Kit targets the Twitter app or its web composer.
 */
public class TweetComposer {

    public static class Builder {
        private URL url;
        private Uri image;
        private String text;

        public Builder(Context context) {
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Builder image(Uri image) {
            this.image = image;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Intent createIntent() {
            String message = text == null ? "" : text;
            if (url != null) message = message.isEmpty() ? url.toString() : message + " " + url;
            Intent intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, message);
            if (image == null) return intent.setType("text/plain");
            return intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, image).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }
}
