/*
 * A FileDetailsBean under a distinct type that adds no fields or behavior.
 */
package com.galvevio.cgy.http.bean;

public class CorrectFileData extends FileDetailsBean {
}
