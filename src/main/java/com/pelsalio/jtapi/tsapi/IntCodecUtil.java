package com.pelsalio.jtapi.tsapi;

/**
 * Adds nothing to IntCodec2; all behavior is inherited.
 */
final class IntCodecUtil extends IntCodec2 {

}
