// Page side of the JsBridge stand-in (stubs/com/github/lzyzsd/jsbridge): injected by BridgeUtil.webViewLoadLocalJs.
// Calls to native are queued and announced through a "jbridge://" navigation; native then fetches the queue,
// which comes back as "jbridge://return/_fetchQueue/<url-encoded JSON array>".
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var SCHEME = 'jbridge://';
    var sendQueue = [];
    var handlers = {};
    var callbacks = {};
    var uniqueId = 1;
    var frame = document.createElement('iframe');
    frame.style.display = 'none';
    document.documentElement.appendChild(frame);

    function doSend(message, responseCallback) {
        if (responseCallback) {
            var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
            callbacks[callbackId] = responseCallback;
            message.callbackId = callbackId;
        }
        sendQueue.push(message);
        frame.src = SCHEME + '__QUEUE_MESSAGE__/';
    }

    window.WebViewJavascriptBridge = {
        registerHandler: function (handlerName, handler) {
            handlers[handlerName] = handler;
        },
        callHandler: function (handlerName, data, responseCallback) {
            doSend({handlerName: handlerName, data: data}, responseCallback);
        },
        _fetchQueue: function () {
            var messages = JSON.stringify(sendQueue);
            sendQueue = [];
            frame.src = SCHEME + 'return/_fetchQueue/' + encodeURIComponent(messages);
        },
        _handleMessageFromNative: function (messageJSON) {
            var message = JSON.parse(messageJSON);
            if (message.responseId) {
                var callback = callbacks[message.responseId];
                delete callbacks[message.responseId];
                if (callback) {
                    callback(message.responseData);
                }
                return;
            }
            var responseCallback;
            if (message.callbackId) {
                var callbackId = message.callbackId;
                responseCallback = function (responseData) {
                    doSend({responseId: callbackId, responseData: responseData});
                };
            }
            var handler = handlers[message.handlerName];
            if (handler) {
                handler(message.data, responseCallback);
            }
        }
    };

    var readyEvent = document.createEvent('Events');
    readyEvent.initEvent('WebViewJavascriptBridgeReady');
    readyEvent.bridge = window.WebViewJavascriptBridge;
    document.dispatchEvent(readyEvent);
})();
