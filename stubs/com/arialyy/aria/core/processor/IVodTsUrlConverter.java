// Stand-in for the Aria download library: turns a playlist's segment entries into segment URLs.
package com.arialyy.aria.core.processor;

import java.util.List;

public interface IVodTsUrlConverter {
    List<String> convert(String m3u8Url, List<String> tsUrls);
}
