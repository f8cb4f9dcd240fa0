/*
 * Lists the four moderation states a comment can be in.
 */
package ch.dorbero.mobilelite.domain.comments.model;

public enum CommentState {

    ONLINE, MODERATION, REJECTED, UNKNOWN

}
