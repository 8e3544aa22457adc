package com.app.model;

/** What goes with a feed being published besides its text and location (nothing yet). */
public class FeedsRequest {
}
