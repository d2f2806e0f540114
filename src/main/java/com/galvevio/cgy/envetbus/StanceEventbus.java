/*
 * Empty event type that the base activities' placeholder subscriber methods take.
 */
package com.galvevio.cgy.envetbus;

public class StanceEventbus {
}
