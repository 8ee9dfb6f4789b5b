/*
 * Keeps all the keyword behaviour of VideoSearchAdapter; it only narrows the constructor's context
 * to TrendSearchActivity.
 */
package com.hi.statuscreations.search.adapter;

import com.hi.statuscreations.search.TrendSearchActivity;

import java.util.ArrayList;

import unnamed.KeywordResponse;

/**
 * The keyword suggestions of the trend search, filtered while the user types.
 */
public class SearchAdapter extends VideoSearchAdapter {

    public SearchAdapter(TrendSearchActivity context, ArrayList<KeywordResponse.Keyword> items) {
        super(context, items);
    }
}
