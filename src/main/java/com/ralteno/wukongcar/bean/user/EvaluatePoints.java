/*
 * Read-only counts of evaluations: the total, plus one count for each score from 5 down to 1.
 */
package com.ralteno.wukongcar.bean.user;

import java.io.Serializable;

/**
 * 评价数：全部，以及 5 分到 1 分各有多少条
 */
public class EvaluatePoints implements Serializable {
    /**
     * Nothing here requires all to equal the sum of point5 through point1.
     */
    private int all;
    private int point5;
    private int point4;
    private int point3;
    private int point2;
    private int point1;

    public int getAll() {
        return all;
    }

    public int getPoint5() {
        return point5;
    }

    public int getPoint4() {
        return point4;
    }

    public int getPoint3() {
        return point3;
    }

    public int getPoint2() {
        return point2;
    }

    public int getPoint1() {
        return point1;
    }
}
