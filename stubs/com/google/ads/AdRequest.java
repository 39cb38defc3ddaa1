package com.google.ads;

/**
 * Stand-in for the AdMob ad request: there is no ad service to ask.
 */
public class AdRequest {
}
