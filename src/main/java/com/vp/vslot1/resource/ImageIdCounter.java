/*
 * Counter that ImageId constants post-increment in declaration order to take their ids.
 */
package com.vp.vslot1.resource;

public final class ImageIdCounter{
    public static int count = 0;
}
