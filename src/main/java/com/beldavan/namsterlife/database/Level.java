/*
 * Holds one level's row: its id, an experience value and two reward amounts, as boxed Integers.
 * They are set by a positional constructor and exposed through getters and setters. LevelDao
 * builds every row from this constructor, and in each of its rows cheezValue is coinValue divided
 * by 10.
 */
package com.beldavan.namsterlife.database;

import java.io.Serializable;

public
class Level implements Serializable {
    Integer levelId;
    Integer expValue;
    Integer coinValue;
    Integer cheezValue;

    public Level(final Integer levelId, final Integer expValue, final Integer coinValue, final Integer cheezValue) {
        this.levelId = levelId;
        this.expValue = expValue;
        this.coinValue = coinValue;
        this.cheezValue = cheezValue;
    }

    public Integer getLevelId() {
        return this.levelId;
    }

    public void setLevelId(final Integer levelId) {
        this.levelId = levelId;
    }

    public Integer getExpValue() {
        return this.expValue;
    }

    public void setExpValue(final Integer expValue) {
        this.expValue = expValue;
    }

    public Integer getCoinValue() {
        return this.coinValue;
    }

    public void setCoinValue(final Integer coinValue) {
        this.coinValue = coinValue;
    }

    public Integer getCheezValue() {
        return this.cheezValue;
    }

    public void setCheezValue(final Integer cheezValue) {
        this.cheezValue = cheezValue;
    }
}
