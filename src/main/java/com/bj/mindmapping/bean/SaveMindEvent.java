/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.bj.mindmapping.bean;

public class SaveMindEvent {
}
