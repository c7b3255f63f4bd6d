/*
 * Abstract base giving every subclass a public tag string, which stays null until assigned.
 */
package com.fenlatro.lives.model;

public abstract class BaseReponse {
    public String tag;
}
