package me.selvatia.smiteforge;

/**
 * Thrown when the API does not approve the session.
 */
public class SessionInvalidException extends Exception {}
