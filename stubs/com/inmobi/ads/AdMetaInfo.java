// Stand-in for the InMobi SDK's ad details, which no registry serves and no code here reads.
package com.inmobi.ads;

public class AdMetaInfo {}
