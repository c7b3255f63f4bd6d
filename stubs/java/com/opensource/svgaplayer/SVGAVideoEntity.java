// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer): a decoded animation; the stand-in
// holds no frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
