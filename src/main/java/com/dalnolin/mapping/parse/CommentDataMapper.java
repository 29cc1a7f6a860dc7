/*
 * Maps a Parse comment map into a Comment row and resolves its related users, thread, parent
 * comments and media. Related objects are turned into local ids through getRelationObjectId. That
 * can map missing users, threads or comments on the spot, and mapping a nested comment recurses
 * into this mapper. A comment with no resolvable author, or whose "repliedComment" cannot be
 * resolved, is rejected, and the base class then deletes its row.
 */
package com.dalnolin.mapping.parse;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.Comment;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.Media;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class CommentDataMapper extends BaseParseMapper<Comment> {
    /**
     * One mapper per relation type, created once with this mapper and reused for every comment.
     */
    private UserDataMapper userDataMapper = new UserDataMapper();
    private ThreadDataMapper threadDataMapper = new ThreadDataMapper();
    private MediaDataMapper mediaDataMapper = new MediaDataMapper();

    @Override
    protected boolean fillEntity(DaoSession session, Comment entity, Map data, MapParentIdSetter<Comment> setter, Map<String, Map<String, Entity>> cache) {
        // Joda's DateTime treats a null instant as now. A missing "createdAt" therefore stamps the
        // comment with the current time.
        entity.setCreatedAt(new DateTime(MapUtils.getString(data, "createdAt")));
        // An author is required. Both a missing key and an author that cannot be resolved make the
        // comment fail.
        if (data.containsKey("author")) {
            Long author = getRelationObjectId(session.getUserDao(), (Map) data.get("author"), cache, "users", userDataMapper);
            entity.setAuthorId(author);
            if (entity.getAuthorId() == null) return false;
        } else {
            return false;
        }
        if (data.containsKey("repliedAuthor")) {
            Long repliedAuthor = getRelationObjectId(session.getUserDao(), (Map) data.get("repliedAuthor"), cache, "users", userDataMapper);
            entity.setRepliedAuthorId(repliedAuthor);
        }
        if (data.containsKey("repliedComment")) {
            // Passing this means an unknown parent comment is mapped by the same rules, so it too
            // needs a resolvable author.
            Long repliedComment = getRelationObjectId(session.getCommentDao(), (Map) data.get("repliedComment"), cache, "comments", this);
            entity.setRepliedCommentId(repliedComment);
            // An unresolvable "repliedComment" deletes the row here and then returns false. A
            // missing "repliedReply" below is only left as a null id.
            if (entity.getRepliedCommentId() == null) {
                entity.delete();
                return false;
            }
        }
        if (data.containsKey("repliedReply")) {
            Long repliedReplyObjectId = getRelationObjectId(session.getCommentDao(), (Map) data.get("repliedReply"), cache, "comments", this);
            entity.setRepliedReplyId(repliedReplyObjectId);
        }
        if (data.containsKey("comment")) {
            entity.setText(MapUtils.getString(data, "comment"));
        }
        if (data.containsKey("likesCount")) {
            entity.setLikesCount(MapUtils.getInt(data, "likesCount", 0));
        }
        if (data.containsKey("dislikesCount")) {
            entity.setDislikesCount(MapUtils.getInt(data, "dislikesCount", 0));
        }
        if (data.containsKey("thread")) {
            Long thread = getRelationObjectId(session.getThreadDao(), (Map) data.get("thread"), cache, "threads", threadDataMapper);
            entity.setThreadId(thread);
        }
        if (data.containsKey("likeState")) {
            // The cast requires an Integer value. Any other numeric type in the map would throw
            // ClassCastException. A missing key means 0.
            entity.setLikeState((Integer) data.get("likeState"));
        } else {
            entity.setLikeState(0);
        }
        if (data.containsKey("media")) {
            List media = (List) data.get("media");

            // The setter reads the comment's id when each media item is mapped, so every media row
            // points at this comment. The cache argument is null, so no media cache is used.
            mediaDataMapper.mapList(session, media, false, new MapParentIdSetter<Media>() {
                @Override
                public Media setParentId(Media object) {
                    object.setCommentId(entity.getId());
                    return object;
                }
            }, null);
        }
        if (data.containsKey("popularityFactor")) {
            entity.setRating(MapUtils.getDouble(data, "popularityFactor"));
        }

        return true;
    }

    @Override
    protected Comment createNewObject() {
        return new Comment();
    }
}
