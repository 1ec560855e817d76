/*
 * Supplies two JSONArray helpers that ContentfulParser uses to walk arrays by index, plus a sample
 * response string shaped the way that parser expects. forEachJSONObject hands each element to a
 * block as a JSONObject, and mapIndex collects one result per index into a list in array order.
 * The sample links a single mobilePage item to module entries held under includes.entry, and one
 * module links further to searchReference entries, so it exercises both levels of lookup the
 * parser performs. The JvmName annotation fixes the name of the generated class that Java callers
 * see for these top-level members.
 */
@file:JvmName("ContentfulParserKt")

package com.solsaria.features.contentful.data

import org.json.JSONArray
import org.json.JSONObject

/**
 * Being inline, the block may use non-local returns and no lambda object is created. getJSONObject
 * throws JSONException at the first element that is not an object, so earlier elements have
 * already been processed and later ones are never reached. An empty array runs the block zero
 * times.
 */
inline fun JSONArray.forEachJSONObject(block: (JSONObject) -> Unit) {
    for (i in 0 until length()) block(getJSONObject(i))
}

/**
 * The transform has JSONArray as its receiver, so callers write getString(i) without naming the
 * array; for an array of three strings, mapIndex { i -> getString(i) } yields those three strings
 * in order. An empty array gives an empty list, and an exception from transform propagates and
 * discards the partial results.
 */
fun<R> JSONArray.mapIndex(transform: JSONArray.(Int) -> R): List<R> {
    val list = mutableListOf<R>()
    // length() is read once when the range is built, so indexes run from 0 to length minus one.
    for (i in 0 until length()) list.add(transform(this, i))
    return list
}

/**
 * Traced through ContentfulParser.parse: locales lists en, so fields are read under en, and the
 * one item is an Entry of content type mobilePage with pageId test. Its modules resolve in listed
 * order to two includes entries: the first has six placeIds and no searchReferences, giving six
 * refs; the second has six placeIds plus two searchReferences whose place ids match none of them,
 * giving eight refs, plain ids first. The button entry is linked only through callsToAction, which
 * the parser never reads, so it does not appear in the result; total is ignored too.
 */
@Suppress("JSON_FORMAT_REDUNDANT")
val contentfulResponceExample = """{
  "total": 1,
  "defaultLocale": "en",
  "locales": [
    "en"
  ],
  "items": [
    {
      "id": "2XtQx145OscZTomvxU1iYa",
      "sys": {
        "space": {
          "sys": {
            "type": "Link",
            "linkType": "Space",
            "id": "YOUR_SPACE_ID"
          }
        },
        "id": "2XtQx145OscZTomvxU1iYa",
        "type": "Entry",
        "createdAt": "2021-04-01T05:50:56.959Z",
        "updatedAt": "2021-04-01T06:11:37.33Z",
        "environment": {
          "sys": {
            "id": "master",
            "type": "Link",
            "linkType": "Environment"
          }
        },
        "revision": 3,
        "contentType": {
          "sys": {
            "type": "Link",
            "linkType": "ContentType",
            "id": "mobilePage",
            "name": "Mobile page"
          }
        },
        "locale": "en"
      },
      "fields": {
        "en": {
          "name": "Test Mobile Page",
          "pageId": "test",
          "modules": [
            {
              "sys": {
                "type": "Link",
                "linkType": "Entry",
                "id": "6CiG3XGITuUiMC2MOu8eyE"
              }
            },
            {
              "sys": {
                "type": "Link",
                "linkType": "Entry",
                "id": "5xzv31PAHRx8XjCswiJqFG"
              }
            }
          ]
        }
      }
    }
  ],
  "includes": {
    "entry": [
      {
        "id": "5xzv31PAHRx8XjCswiJqFG",
        "sys": {
          "space": {
            "sys": {
              "type": "Link",
              "linkType": "Space",
              "id": "YOUR_SPACE_ID"
            }
          },
          "id": "5xzv31PAHRx8XjCswiJqFG",
          "type": "Entry",
          "createdAt": "2021-04-01T06:08:28.639Z",
          "updatedAt": "2021-04-01T06:08:41.176Z",
          "environment": {
            "sys": {
              "id": "master",
              "type": "Link",
              "linkType": "Environment"
            }
          },
          "revision": 2,
          "contentType": {
            "sys": {
              "type": "Link",
              "linkType": "ContentType",
              "id": "placesList",
              "name": "Places List"
            }
          },
          "locale": "en"
        },
        "fields": {
          "en": {
            "name": "Mobile Test Top Countries",
            "title": "Top Countries",
            "placeIds": [
              "ChIJ1SZCvy0kMgsRQfBOHAlLuCo",
              "ChIJi7xhMnjjQgwR7KNoB5Qs7KY",
              "ChIJMVd4MymgVA0R99lHx5Y__Ws",
              "ChIJcSZPllwVsBQRKl9iKtTb2UA",
              "ChIJCzYy5IS16lQRQrfeQ5K5Oxw",
              "ChIJYW1Zb-9kjEcRFXvLDxG1Vlw"
            ],
            "searchReferences": [
              {
                "sys": {
                  "type": "Link",
                  "linkType": "Entry",
                  "id": "01LtsQeKs6DiE7Wt13GFJA"
                }
              },
              {
                "sys": {
                  "type": "Link",
                  "linkType": "Entry",
                  "id": "5TOJX6SOxGSyokSGamkAiq"
                }
              }
            ]
          }
        }
      },
      {
        "id": "6CiG3XGITuUiMC2MOu8eyE",
        "sys": {
          "space": {
            "sys": {
              "type": "Link",
              "linkType": "Space",
              "id": "YOUR_SPACE_ID"
            }
          },
          "id": "6CiG3XGITuUiMC2MOu8eyE",
          "type": "Entry",
          "createdAt": "2017-09-05T18:01:34.484Z",
          "updatedAt": "2020-09-04T12:44:58.239Z",
          "environment": {
            "sys": {
              "id": "master",
              "type": "Link",
              "linkType": "Environment"
            }
          },
          "revision": 16,
          "contentType": {
            "sys": {
              "type": "Link",
              "linkType": "ContentType",
              "id": "placesList",
              "name": "Places List"
            }
          },
          "locale": "en"
        },
        "fields": {
          "en": {
            "name": "Top Countries",
            "title": "Wherever you want to live in, we have a home for you",
            "placeIds": [
              "ChIJcSZPllwVsBQRKl9iKtTb2UA",
              "ChIJCzYy5IS16lQRQrfeQ5K5Oxw",
              "ChIJi7xhMnjjQgwR7KNoB5Qs7KY",
              "ChIJMVd4MymgVA0R99lHx5Y__Ws",
              "ChIJ1SZCvy0kMgsRQfBOHAlLuCo",
              "ChIJ2WrMN9MDDUsRpY9Doiq3aJk"
            ],
            "callsToAction": [
              {
                "sys": {
                  "type": "Link",
                  "linkType": "Entry",
                  "id": "5uhcQn8KOcgo4Ogy2ukK02"
                }
              }
            ]
          }
        }
      },
      {
        "id": "5uhcQn8KOcgo4Ogy2ukK02",
        "sys": {
          "space": {
            "sys": {
              "type": "Link",
              "linkType": "Space",
              "id": "YOUR_SPACE_ID"
            }
          },
          "id": "5uhcQn8KOcgo4Ogy2ukK02",
          "type": "Entry",
          "createdAt": "2017-09-06T09:23:15.162Z",
          "updatedAt": "2020-09-04T12:45:22.596Z",
          "environment": {
            "sys": {
              "id": "master",
              "type": "Link",
              "linkType": "Environment"
            }
          },
          "revision": 8,
          "contentType": {
            "sys": {
              "type": "Link",
              "linkType": "ContentType",
              "id": "button",
              "name": "Button"
            }
          },
          "locale": "en"
        },
        "fields": {
          "en": {
            "name": "Show all countries",
            "title": "Show all countries",
            "link": "/all-countries",
            "className": "all-countries",
            "buttonType": "link"
          }
        }
      },
      {
        "id": "5TOJX6SOxGSyokSGamkAiq",
        "sys": {
          "space": {
            "sys": {
              "type": "Link",
              "linkType": "Space",
              "id": "YOUR_SPACE_ID"
            }
          },
          "id": "5TOJX6SOxGSyokSGamkAiq",
          "type": "Entry",
          "createdAt": "2018-04-19T08:54:37.584Z",
          "updatedAt": "2018-04-19T09:00:15.166Z",
          "environment": {
            "sys": {
              "id": "master",
              "type": "Link",
              "linkType": "Environment"
            }
          },
          "revision": 2,
          "contentType": {
            "sys": {
              "type": "Link",
              "linkType": "ContentType",
              "id": "searchReference",
              "name": "Search reference"
            }
          },
          "locale": "en"
        },
        "fields": {
          "en": {
            "name": "Barcelona - Gràcia",
            "transactionType": "buy",
            "propertyType": "apartment",
            "placeId": "ChIJl0xk6aWipBIRZt-AuSbAGug"
          }
        }
      },
      {
        "id": "01LtsQeKs6DiE7Wt13GFJA",
        "sys": {
          "space": {
            "sys": {
              "type": "Link",
              "linkType": "Space",
              "id": "YOUR_SPACE_ID"
            }
          },
          "id": "01LtsQeKs6DiE7Wt13GFJA",
          "type": "Entry",
          "createdAt": "2020-05-21T14:36:15.607Z",
          "updatedAt": "2021-03-26T12:23:37.784Z",
          "environment": {
            "sys": {
              "id": "master",
              "type": "Link",
              "linkType": "Environment"
            }
          },
          "revision": 3,
          "contentType": {
            "sys": {
              "type": "Link",
              "linkType": "ContentType",
              "id": "searchReference",
              "name": "Search reference"
            }
          },
          "locale": "en"
        },
        "fields": {
          "en": {
            "name": "New York apartment-house",
            "transactionType": "buy",
            "propertyType": "apartment-house",
            "placeId": "ChIJOwg_06VPwokRYv534QaPC8g"
          }
        }
      }
    ],
    "asset": []
  }
}    """
