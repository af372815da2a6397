// Stand-in for com.tencent.mmkv.MMKVHandler: the app's handler for store events; registered only.
package com.tencent.mmkv;

public interface MMKVHandler {
}
