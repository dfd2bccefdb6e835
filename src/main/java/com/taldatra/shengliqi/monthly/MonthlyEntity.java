package com.taldatra.shengliqi.monthly;

/**
 * Item of a list HomeMenstrualActivity declares but never fills.
 */
public class MonthlyEntity {
}
