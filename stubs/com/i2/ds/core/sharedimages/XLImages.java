package com.i2.ds.core.sharedimages;

/**
 * Stand-in for the shared image holder, which is outside code that can't be had. Callers only
 * construct it and use its class to locate the icons kept in this package: explore.gif,
 * exit16.gif and connect.gif, which here are blank 16x16 placeholders.
 */
public class XLImages
{
}
