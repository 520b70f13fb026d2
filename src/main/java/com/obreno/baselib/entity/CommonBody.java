package com.obreno.baselib.entity;

/**
 * Empty JSON body for endpoints that take no parameters.
 */
public class CommonBody {
}
