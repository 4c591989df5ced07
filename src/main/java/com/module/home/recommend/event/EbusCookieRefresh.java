/*
 * Empty class with no fields or methods, so an instance carries only its type.
 */
package com.module.home.recommend.event;

public class EbusCookieRefresh {
}
