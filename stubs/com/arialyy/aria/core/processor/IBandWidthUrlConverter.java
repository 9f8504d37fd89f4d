// Stand-in for the Aria download library: turns a master playlist's variant entry into the playlist URL.
package com.arialyy.aria.core.processor;

public interface IBandWidthUrlConverter {
    String convert(String m3u8Url, String bandWidthUrl);
}
