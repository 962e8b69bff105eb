// Stand-in for the Flutter embedding's MethodCall, which no registry here serves: the method name
// that the plugin reads.
package io.flutter.plugin.common

class MethodCall(val method: String)
