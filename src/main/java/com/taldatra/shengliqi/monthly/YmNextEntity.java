package com.taldatra.shengliqi.monthly;

/**
 * Item of a list MonthlyFragment declares but never fills.
 */
public class YmNextEntity {
}
