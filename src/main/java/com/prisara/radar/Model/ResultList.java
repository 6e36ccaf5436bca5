package com.prisara.radar.Model;

import java.util.List;

/**
 * A list answer of the web API: {"result":[...]}.
 */
public class ResultList {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }
}
