/*
 * Classifies an earphone by its vendor and product ids. Each predicate returns true only for its
 * own fixed pairs. The ids are nullable, and a null never equals a constant, so unknown ids fall
 * through to false. Some sets overlap, so one device can satisfy more than one predicate, and
 * callers that branch on several must order their checks.
 */
package com.mi.earphone.bluetoothsdk.util

//L71
fun isL71(vid: Int?, pid: Int?): Boolean {
    // Every family here requires vendor id 10007 except L76.
    return vid == 10007 && (pid == 20533 || pid == 20539)
}

//L76
fun isL76(vid: Int?, pid: Int?): Boolean {
    // L76 alone uses vendor id 23117.
    return vid == 23117 && (pid == 59918 || pid == 59919 || pid == 59920)
}

//L77s
fun isL77s(vid: Int?, pid: Int?): Boolean {
    return (vid == 10007 && pid == 20573)
}

//L77
fun isL77(vid: Int?, pid: Int?): Boolean {
    return vid == 10007 && (pid == 20532 || pid == 20535 || pid == 20536)
}

//M75A
fun isM75A(vid: Int?, pid: Int?): Boolean {
    // checkDeviceConnect uses this to keep such devices from counting as LE Audio connected.
    return vid == 10007 && (pid == 20548 || pid == 20549)
}

//K75
fun isK75(vid: Int?, pid: Int?): Boolean {
    return vid == 10007 && (pid == 20518 || pid == 20523)
}

//K73
fun isK73(vid: Int?, pid: Int?): Boolean {
    // Product id 20525 is shared with isK73a.
    return vid == 10007 && (pid == 20517 || pid == 20525)
}

//K73a
fun isK73a(vid: Int?, pid: Int?): Boolean {
    // Because isK73 also accepts 20525, a K73a passes both checks, so code that must tell them
    // apart has to test isK73a first.
    return vid == 10007 && pid == 20525
}

//O76
fun isO76(vid: Int?, pid: Int?): Boolean {
    return vid == 10007 && (pid == 20637 || pid == 20638)
}

//O76G
fun isO76G(vid: Int?, pid: Int?): Boolean {
    return vid == 10007 && (pid == 20655)
}

//O77
fun isO77(vid: Int?, pid: Int?): Boolean {
    return vid == 10007 && (pid == 20639 || pid == 20640 || pid == 20647)
}

//O71
fun isO71(vid: Int?, pid: Int?): Boolean {
    return vid == 10007 && (pid == 20651 || pid == 20652 || pid == 20653 || pid == 20660)
}

//J77S
fun isJ77S(vid: Int?, pid: Int?): Boolean {
    // Since && binds tighter than ||, this means vendor 10007 with product 20505 or 20534.
    return vid == 10007 && (pid == 20505) || vid == 10007 && (pid == 20534)
}

//N76
fun isN76(vid: Int?, pid: Int?): Boolean {
    return vid == 10007 && (pid == 20588 || pid == 20589)
}
//N76G
fun isN76G(vid: Int?, pid: Int?): Boolean {
    // These ids are separate from isN76's, so an N76G does not match isN76.
    return vid == 10007 && pid == 20591
}
//N76GIP
fun isN76GIP(vid: Int?, pid: Int?): Boolean {
    return vid == 10007 && pid == 20590
}

//N77
fun isN77(vid: Int?, pid: Int?): Boolean {
    return vid == 10007 && (pid == 20586 || pid == 20597 || pid == 20615)
}

//N77ip
fun isN77Ip(vid: Int?, pid: Int?): Boolean {
    // Product 20587 is separate from isN77's three ids.
    return vid == 10007 && pid == 20587
}

//N79s
fun isN79S(vid: Int?, pid: Int?): Boolean {
    return vid == 10007 && pid == 20636
}

//N79
fun isN79(vid: Int?, pid: Int?): Boolean {
    return vid == 10007 && (pid == 20616 || pid == 20617)
}

//M79A
fun isM79A(vid: Int?, pid: Int?): Boolean {
    // Five product ids map to this one family.
    return vid == 10007 && (pid == 20575 || pid == 20576 || pid == 20577 || pid == 20578 || pid == 20585)
}

//M79I
fun isM79I(vid: Int?, pid: Int?): Boolean {
    return vid == 10007 && pid == 20622
}

//N74A
fun isN74A(vid: Int?, pid: Int?): Boolean {
    return vid == 10007 && (pid == 20607 || pid == 20608)
}

//N75
fun isN75(vid: Int?, pid: Int?): Boolean {
    return vid == 10007 && (pid == 20609 || pid == 20610)
}

//N79A
fun isN79A(vid: Int?, pid: Int?): Boolean{
    // The order of the four alternatives does not affect the result.
    return vid == 10007 && (pid == 20618 || pid == 20620|| pid == 20619|| pid == 20621)
}

//N79B
fun isN79B(vid: Int?, pid: Int?): Boolean{
    return vid == 10007 && (pid == 20634 || pid == 20635)
}

//N77S
fun isN77S(vid: Int?, pid: Int?): Boolean{
    return vid == 10007 && (pid == 20629)
}

//K75-sw
fun isK75sStarWars(vid: Int?, pid: Int?): Boolean{
    return vid == 10007 && (pid == 20570)
}

// O74, P75, P76, Q74u: their product ids are named nowhere in this tree, so no known device matches.
fun isO74(vid: Int?, pid: Int?): Boolean = false

fun isP75(vid: Int?, pid: Int?): Boolean = false

fun isP76(vid: Int?, pid: Int?): Boolean = false

fun isQ74u(vid: Int?, pid: Int?): Boolean = false
