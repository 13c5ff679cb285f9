/*
 * Unchecked exception whose message is the description passed to its constructor.
 */
package org.zalrofen.tse

class ApiRequestException(description: String) : RuntimeException(description)
