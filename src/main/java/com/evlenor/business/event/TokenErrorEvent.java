package com.evlenor.business.event;

/**
 * Posted by HttpCallBack when the backend answers with an identity failure (code 401); the main
 * screen then asks for a new login.
 */
public class TokenErrorEvent {
}
