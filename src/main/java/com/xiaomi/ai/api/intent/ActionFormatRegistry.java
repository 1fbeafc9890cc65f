/*
 * Loads a resource named "intents" once, during class initialization, into a concurrent map from
 * intent name to parsed action name, and answers lookups against that map. Blank lines and lines
 * starting with "#" are skipped. Any failure while loading prints the stack trace and exits the
 * JVM, so later lookups never run against a half-built registry.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ConcurrentHashMap;

public class ActionFormatRegistry {
  public static ConcurrentHashMap<String /*intentName*/, action.ActionName> intentFormatCache = new ConcurrentHashMap<>();
  static {
    try {
      InputStream inputStream = ActionFormatRegistry.class.getClassLoader().getResourceAsStream("intents");
      BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
      String line;
      while((line = reader.readLine()) != null) {
        if (!line.isEmpty() && !line.startsWith("#")) {
          // Only the first tab-separated column is parsed; if a later line yields the same intent
          // name, it replaces the earlier entry.
          action.ActionName actionName = action.ActionName.newInstance(line.split("\t")[0]);
          intentFormatCache.put(actionName.intentName(), actionName);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      System.exit(-1);
    }
  }

  public static Optional<action.ActionName> findActionName(String intentName) {
    return Optional.ofNullable(intentFormatCache.get(intentName));
  }
}
