/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.obreno.entity;

public class MessEntity {
}
