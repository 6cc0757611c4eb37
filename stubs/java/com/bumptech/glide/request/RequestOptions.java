// Stand-in for Glide's RequestOptions (stubs/): a set of load options applied to a request.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
}
