package com.facebook.ads;

/**
 * Stand-in for the load error of Facebook Audience Network, which no registry serves. Loads do not
 * fail here, so none is ever made.
 */
public class AdError {
}
