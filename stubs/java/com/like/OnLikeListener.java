package com.like;

/**
 * Stand-in for the listener of com.github.jd-alexander:LikeButton, which no registry serves:
 * told when a tap turns the button on (liked) or off (unLiked).
 */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
