package com.pelvonex.words.billing;

/**
 * Stand-in for the in-app billing inventory: with no billing service nothing is owned.
 */
public class Inventory {
}
