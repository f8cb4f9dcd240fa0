/*
 * Empty root of the response hierarchy, extended by StatusResponse.
 */
package ch.dorbero.mobilelite.data.api.response;

public class Response {
}
