/*
 * Stand-in for com.sun.media.jai.codec (JAI's codec package, served by no package registry):
 * the marker type of encoder parameters.
 */
package com.sun.media.jai.codec;

public interface ImageEncodeParam extends Cloneable {
}
