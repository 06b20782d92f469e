// Part of the LoggingInterceptor replacement (see LoggingInterceptor): how much of each exchange is logged.
package com.ihsanbal.logging;

public enum Level {
    NONE, BASIC, HEADERS, BODY
}
